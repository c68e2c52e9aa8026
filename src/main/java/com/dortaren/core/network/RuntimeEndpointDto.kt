package com.dortaren.core.network

import kotlinx.serialization.Serializable

/**
 * 运行时服务端点描述（节点、地址、优先级与健康状态）。
 */
@Serializable
data class RuntimeEndpointDto(
    val nodeCode: String = "",
    val scheme: String = "http",
    val host: String = "",
    val port: Int = 0,
    val pathPrefix: String = "",
    val tlsFingerprint: String = "",
    val region: String = "",
    val priority: Int = 100,
    val health: String = "UNKNOWN",
    val baseUrl: String = "",
)

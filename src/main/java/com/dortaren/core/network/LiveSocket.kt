/*
 * Builds authenticated WebSocket connections for a room channel and an account-level notify
 * channel. One client, derived from the injected one, and one lenient Json instance are created
 * once and shared by every connection. The base address, token and device id are read afresh each
 * time a connection is built, so later endpoint or session changes affect only new connections.
 */
package com.dortaren.core.network

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 两条实时 WebSocket 通道的连接管理器.
 * - /ws/live?roomId=   房间通道
 * - /ws/notify         账号级通知通道
 * 握手携带 Authorization: Bearer、X-App-Id 与 X-Device-Id.
 */
@Singleton
class LiveSocket @Inject constructor(
    okHttpClient: OkHttpClient,
    private val sessionManager: SessionManager,
    private val appMeta: AppMeta,
    private val endpointRegistry: EndpointRegistry,
) {

    // WebSocket 专用客户端：在注入的客户端基础上单独构建.
    private val client: OkHttpClient = okHttpClient.newBuilder()
        .readTimeout(0L, TimeUnit.MILLISECONDS)
        // pingInterval=30s
        .pingInterval(30L, TimeUnit.SECONDS)
        .build()

    /**
     * Unknown keys are ignored and lenient syntax is accepted; nulls are left out when encoding,
     * and missing nullable fields decode as null.
     */
    private val json = Json { configureJson(this) }

    /** 当前接入节点（无则 appMeta）的 ws 基址. http://x → ws://x，https:// → wss://. */
    private fun webSocketBase(): String {
        val baseUrl = endpointRegistry.active()?.baseUrl ?: appMeta.baseUrl
        val trimmed = baseUrl.trimEnd('/')
        return when {
            trimmed.startsWith("https://") -> "wss://" + trimmed.removePrefix("https://")
            trimmed.startsWith("http://") -> "ws://" + trimmed.removePrefix("http://")
            else -> trimmed
        }
    }

    /**
     * 构建一条连接：ws 基址 + path（roomId 非空时带 `?roomId=`）.
     * 鉴权走握手 Bearer + X-App-Id + X-Device-Id.
     */
    private fun connection(path: String, roomId: String?): SocketConnection {
        val url = buildString {
            append(webSocketBase()).append(path)
            // A null or blank roomId leaves out the query entirely; path is appended straight
            // after the trimmed base, so it must begin with '/'.
            if (!roomId.isNullOrBlank()) append("?roomId=").append(roomId)
        }
        val request = Request.Builder().apply {
            url(url)
            // A blank token skips the Authorization call entirely instead of sending an empty
            // Bearer value.
            sessionManager.token.takeIf { it.isNotBlank() }?.let { header("Authorization", "Bearer $it") }
            header("X-App-Id", appMeta.appId)
            header("X-Device-Id", sessionManager.deviceId)
        }.build()
        return SocketConnection(client, request, json)
    }

    /** ws/live：房间通道. */
    fun liveRoom(roomId: String): SocketConnection =
        connection(path = "/ws/live", roomId = roomId)

    /** ws/notify：账号级通知通道. */
    fun notifyChannel(): SocketConnection =
        connection(path = "/ws/notify", roomId = null)

    private companion object {
        private fun configureJson(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            builder.explicitNulls = false
        }
    }
}

/*
 * Serializable endpoint plan whose fields all have defaults, so absent keys decode to zero, empty
 * lists, true flags or a 300-second refresh.
 */
package com.dortaren.core.network

import kotlinx.serialization.Serializable

@Serializable
data class RuntimeEndpointPlanDto(
    val source: String = "",
    val version: Int = 0,
    val refreshAfterSeconds: Int = 300,
    val count: Int = 0,
    val endpoints: List<RuntimeEndpointDto> = emptyList(),
    val strictNodeHealth: Boolean = true,
    val reportEnabled: Boolean = true,
)

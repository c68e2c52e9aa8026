/*
 * Serializable device record whose fields all have defaults, so missing keys decode as empty, zero
 * or false.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable data class DeviceInfo(
    val id: String = "", val model: String = "", val os: String = "",
    val lastLoginIp: String = "", val lastLoginAt: Long = 0, val current: Boolean = false,
)

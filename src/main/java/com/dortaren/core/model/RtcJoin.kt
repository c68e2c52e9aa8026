/*
 * Holds serializable join data for a real-time channel; absent keys decode to the empty or zero
 * defaults.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class RtcJoin(
    val appId: String = "",
    val channel: String = "",
    val account: String = "",
    val role: String = "",
    val token: String = "",
    val ttlSeconds: Int = 0,
    val expiresAt: Long = 0,
    val maxAudience: Int = 0,
    val audienceCount: Long = 0,
    val minAppVersion: Int = 0,
) {
    /**
     * Case-insensitive, so "publisher" also counts.
     */
    val isPublisher: Boolean get() = role.equals("PUBLISHER", ignoreCase = true)
}

/*
 * Reply of the presence ping the app sends while in the foreground.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/** online: the server counts the user as online; nextPingSeconds: when to ping again. */
@Serializable
data class PresencePing(
    val online: Boolean = false,
    val serverTime: Long = 0L,
    val nextPingSeconds: Int = 60,
)

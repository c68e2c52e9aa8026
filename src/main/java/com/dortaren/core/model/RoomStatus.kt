/*
 * Serializable room snapshot whose fields fall back to empty, zero or false defaults when absent
 * from decoded input.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class RoomStatus(
    val status: String = "",
    val onlineCount: Long = 0,
    val kicked: Boolean = false,
    val trialRemainingSec: Int = 0
)

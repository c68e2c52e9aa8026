/*
 * Serializable invite commission record; defaults let absent keys decode as empty or zero.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class InviteCommission(
    val id: String = "",
    val amount: Double = 0.0,
    val diamonds: Long = 0,
    val sourceOrderNo: String = "",
    val rate: Double = 0.0,
    val createdAt: Long = 0L,
)

/*
 * Describes one invite withdrawal with its amount, status, remark, wallet address and network, and
 * creation time; absent serialized fields default to empty or zero.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class InviteWithdraw(
    val id: String = "",
    val amount: Double = 0.0,
    val status: String = "",
    val remark: String = "",
    val walletAddress: String = "",
    val walletNetwork: String = "",
    val createdAt: Long = 0,
)

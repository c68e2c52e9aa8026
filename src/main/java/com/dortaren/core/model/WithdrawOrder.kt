package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Withdraw order.
 */
@Serializable
data class WithdrawOrder(
    val id: String = "",
    /** Diamonds for this request. */
    val diamonds: Long = 0,
    val status: String = "pending",
    /** Amount actually sent, in cents. */
    val realAmountCents: Long = 0,
    /** Fee deducted, in cents. */
    val feeCents: Long = 0,
    /** Payout timestamp; 0 until paid. */
    val payTime: Long = 0,
    /** Reject reason; blank unless the order was rejected. */
    val rejectReason: String = "",
    val recipientName: String = "",
    val channel: String = "",
    val account: String = "",
    val bankName: String = "",
    val note: String = "",
    val createdAt: Long = 0,
    val trail: List<WithdrawTrail> = emptyList(),
)

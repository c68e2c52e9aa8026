/*
 * A serializable payout account record holding channel, holder name, account number and bank name.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to empty, so decoding accepts input with any key missing.
 */
@Serializable
data class PayoutAccount(
    val id: String = "",
    val channel: String = "",
    val recipientName: String = "", // ชื่อบัญชี
    val account: String = "", // เลขบัญชี
    val bankName: String = "" // ชื่อธนาคาร
)

/*
 * Holds a diamond withdrawal request; only the amount is required, and the other fields default to
 * empty strings.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class WithdrawApplyReq(
    val diamonds: Long,
    val recipientName: String = "",
    val channel: String = "",
    val account: String = "",
    val bankName: String = "",
    val note: String = "",
)

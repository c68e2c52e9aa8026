/*
 * Holds invite commissions, withdrawals and a rate percentage, and defaults each absent serialized
 * field to an empty list or zero.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class InviteRecords(
    val commissions: List<InviteCommission> = emptyList(),
    val withdraws: List<InviteWithdraw> = emptyList(),
    val ratePercent: Double = 0.0,
)

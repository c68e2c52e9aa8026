/*
 * Serializable totals of recharge and commission amounts and counts, with unmatched commission
 * kept separately.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Zero defaults let decoding fill absent keys with zero.
 */
@Serializable
data class InviteFriendTotals(
    val rechargeYuan: Double = 0.0,
    val rechargeDiamonds: Long = 0,
    val rechargeCount: Int = 0,
    val commissionDiamonds: Long = 0,
    val commissionYuan: Double = 0.0,
    val commissionCount: Int = 0,
    val unmatchedCommissionDiamonds: Long = 0,
    val unmatchedCommissionCount: Int = 0,
)

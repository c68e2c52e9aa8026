/*
 * Carries invited-friend counts with recharge and commission totals in yuan, diamonds and counts.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Zero defaults let decoding fill absent fields instead of failing.
 */
@Serializable
data class InviteFriendSummary(
    val registeredCount: Int = 0,
    val rechargedCount: Int = 0,
    val notRechargedCount: Int = 0,
    val friendCount: Int = 0,
    val rechargeYuan: Double = 0.0,
    val rechargeDiamonds: Long = 0,
    val rechargeCount: Int = 0,
    val commissionYuan: Double = 0.0,
    val commissionDiamonds: Long = 0,
    val commissionCount: Int = 0,
)

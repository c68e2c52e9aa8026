/*
 * Immutable record of one order row, holding payment amount, diamond counts, channel and optional
 * commission figures.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any field;
 * rate stays null when it is absent.
 */
@Serializable
data class InviteFriendRow(
    val orderNo: String = "",
    val paidAt: Long = 0,
    val amountYuan: Double = 0.0,
    val diamonds: Long = 0,
    val bonusDiamonds: Long = 0,
    val channel: String = "",
    val hasCommission: Boolean = false,
    val rate: Double? = null,      // 佣金率
    val level: Int = 1,
    val commissionDiamonds: Long = 0,
    val commissionYuan: Double = 0.0,
    val noRechargeOrder: Boolean = false,
)

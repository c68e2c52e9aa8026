/*
 * Serializable record of an invite code, link, QR fields, rate and amounts.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent fields decode to those values.
 */
@Serializable
data class InviteMine(
    val code: String = "",
    val inviteLink: String = "",
    val qrUrl: String = "",
    val qrEnabled: Boolean = true,
    val ratePercent: Double = 5.0,
    val totalAmount: Double = 0.0,
    val availableAmount: Double = 0.0,
    val pendingAmount: Double = 0.0,
)

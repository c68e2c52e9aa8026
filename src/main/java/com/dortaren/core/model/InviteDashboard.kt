/*
 * Serializable invite counters and diamond total; absent keys decode as zero.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class InviteDashboard(
    val uid: Long = 0,
    val invitedCount: Long = 0,
    val commissionCount: Long = 0,
    val totalDiamonds: Long = 0,
)

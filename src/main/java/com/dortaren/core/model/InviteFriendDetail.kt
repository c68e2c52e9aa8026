/*
 * Serializable value holding one invited friend's profile, binding state, rate, totals and rows.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input without a key fills it in, e.g. level 1,
 * ratePercent 5.0.
 */
@Serializable
data class InviteFriendDetail(
    val uid: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val level: Int = 1,
    val bound: Boolean = true,
    val bindAt: Long = 0L,
    val ratePercent: Double = 5.0,
    val totals: InviteFriendTotals = InviteFriendTotals(),
    val rows: List<InviteFriendRow> = emptyList(),
)

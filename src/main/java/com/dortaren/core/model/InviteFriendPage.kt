/*
 * Carries one serializable page of invited friends, with paging counts, a rate percentage and a
 * summary.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding with a key missing falls back to it, such as page 1
 * and size 20.
 */
@Serializable
data class InviteFriendPage(
    val total: Int = 0,
    val page: Int = 1,
    val size: Int = 20,
    val ratePercent: Double = 5.0,
    val summary: InviteFriendSummary = InviteFriendSummary(),
    val list: List<InviteFriend> = emptyList(),
)

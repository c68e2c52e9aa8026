/*
 * Carries a single report as immutable, serializable data whose status starts as PENDING.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization decoding fills absent keys instead of
 * failing.
 */
@Serializable
data class ReportItem(
    val id: String = "",
    val reportedUid: String = "",
    val reportedName: String = "",
    val reportType: String = "",
    val reportTypeLabel: String = "",
    val source: String = "",
    val roomId: String = "",
    val evidence: List<String> = emptyList(),
    val status: String = "PENDING",
    val rewardDiamonds: Long = 0L,
    val reply: String = "",
    val createdAt: Long = 0L,
)

/*
 * Serializable health snapshot holding a score that defaults to 100, audit and penalty counts, and
 * a list of HealthDeduction entries; every field has a default.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class HealthScore(
    val score: Int = 100,
    val level: String = "",
    val levelLabel: String = "",
    val auditRejectCount: Int = 0,
    val auditReviewCount: Int = 0,
    val activePenaltyCount: Int = 0,
    val deductions: List<HealthDeduction> = emptyList(),
    val updatedAt: Long = 0,
)

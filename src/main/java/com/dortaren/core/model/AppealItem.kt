package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * 申诉记录
 */
@Serializable
data class AppealItem(
    val id: String = "",
    val penaltyId: String = "",
    val penaltyType: String = "",
    val penaltyTypeLabel: String = "",
    val reason: String = "",
    val status: String = "PENDING",
    val statusLabel: String = "",
    val handledAt: Long = 0L,
    val createdAt: Long = 0L
)

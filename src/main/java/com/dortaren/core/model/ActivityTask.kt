/*
 * Holds one activity task's definition, its progress toward targetCount and its diamond reward,
 * with kotlinx.serialization defaults so absent fields still decode.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * The completed, claimed and claimable flags are stored as given and are never derived here from
 * progress or targetCount.
 */
@Serializable
data class ActivityTask(
    val id: String = "",
    val code: String = "",
    val title: String = "",
    val description: String = "",
    val taskType: String = "DAILY",
    val action: String = "",
    val targetCount: Int = 0,
    val progress: Int = 0,
    val rewardDiamonds: Long = 0,
    val completed: Boolean = false,
    val claimed: Boolean = false,
    val claimable: Boolean = false
)

/*
 * Absent keys decode as not signed in today with no tasks.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ActivityBoard(
    val signedInToday: Boolean = false,
    val tasks: List<ActivityTask> = emptyList(),
)

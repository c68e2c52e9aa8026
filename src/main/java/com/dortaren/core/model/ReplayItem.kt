/*
 * Holds one replay entry as a serializable value whose fields all default, so input missing any
 * key still decodes.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Absent keys become empty strings or zero, which readers cannot tell apart from real blank
 * values.
 */
@Serializable
data class ReplayItem(
    val id: String = "",
    val roomId: String = "",
    val creatorId: String = "",
    val title: String = "",
    val coverUrl: String = "",
    val startAt: Long = 0,
    val durationSeconds: Int = 0,
    val status: String = "",
    val playUrl: String = "",
    val playCount: Int = 0,
)

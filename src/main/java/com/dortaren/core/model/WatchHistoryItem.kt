/*
 * Holds one watch-history entry as a serializable record, and every field has a default, so
 * decoding accepts input with missing keys.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class WatchHistoryItem(
    val id: String = "",
    val roomId: String = "",
    val creatorId: String = "",
    val title: String = "",
    val coverUrl: String = "",
    val lastWatchAt: Long = 0,
    val watchSeconds: Int = 0,
    val liveStatus: String = "idle"
)

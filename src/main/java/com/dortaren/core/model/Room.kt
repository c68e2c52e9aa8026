/*
 * Holds one live room as a serializable value whose fields all have defaults, so decoding input
 * that omits any key still produces a Room.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to chargeMode "free", status "live", zero counts and charges, and no
 * sources.
 */
@Serializable
data class Room(
    val roomId: String = "",
    val anchorId: String = "",
    val anchorName: String = "",
    val anchorAvatar: String = "",
    val anchorCity: String = "",
    val title: String = "",
    val category: String = "",
    val coverUrl: String = "",
    val onlineCount: Int = 0,
    val chargeMode: String = "free",
    val chargeThreshold: Long = 0,
    val chargeUnitPrice: Long = 0,
    val chargeDailyCap: Long = 0,
    val pullUrl: String = "",
    val status: String = "live",
    val sources: List<LiveSource> = emptyList()
)

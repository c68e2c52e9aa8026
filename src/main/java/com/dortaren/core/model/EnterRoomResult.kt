/*
 * Carries the decoded result of entering a live room and turns its stream fields into an ordered
 * list of URLs to try.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding still succeeds when the payload omits any of them.
 */
@Serializable
data class EnterRoomResult(
    val pullUrl: String = "",
    val flvUrl: String = "",
    val hlsUrl: String = "",
    val trialSeconds: Int = 0,
    val trialRemainingSeconds: Int = 0,
    val unlocked: Boolean = false,
    val chargeMode: String = "",
    val onlineCount: Int = 0,
    val sources: List<LiveSource> = emptyList(),
    val status: String = "",
    val title: String = "",
    val coverUrl: String = "",
    val anchorName: String = "",
    val liveMode: String = "",
    val rtc: RtcJoin? = null,
) {
    /** Ordered, de-duplicated list of URLs to attempt: sources by order, else FLV, pull and HLS URLs. */
    fun playbackPlan(): List<String> {
        // The sort is stable, so sources with equal order keep their list position.
        val ranked = sources.sortedBy { it.order }.map { it.url }.filter { it.isNotBlank() }
        // When any source has a non-blank URL, the single URL fields are ignored.
        if (ranked.isNotEmpty()) return ranked.distinct()
        // For example, flv "a", pull "a" and a blank hls yield just ["a"].
        return listOf(flvUrl, pullUrl, hlsUrl).filter { it.isNotBlank() }.distinct()
    }
}

/*
 * Serializable series model whose every field has a default, so absent JSON keys still decode, and
 * whose ids go through FlexibleIdSerializer; the derived subtitle combines episode count with one
 * access status.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ShortVideoSeries(
    @Serializable(with = FlexibleIdSerializer::class)
    val id: String = "",
    val title: String = "",
    val coverUrl: String = "",
    val description: String = "",
    @Serializable(with = FlexibleIdSerializer::class)
    val categoryId: String = "",
    val tags: String = "",
    val freeFlag: Boolean = false,
    val trialEpisodes: Int = 0,
    val episodePriceDiamonds: Int = 0,
    val seriesPriceDiamonds: Int = 0,
    val episodeCount: Int = 0,
    val unlocked: Boolean = false,
    val playCount: Long = 0,
) {
    /** 副标题文案：集数 · 免费/已解锁/试看状态 */
    val subtitle: String
        get() {
            val builder = StringBuilder()
            if (episodeCount > 0) builder.append("全 $episodeCount 集")
            // Only one status is appended: freeFlag wins over unlocked, which wins over
            // trialEpisodes.
            if (freeFlag) {
                // The separator is added only when count text precedes it.
                builder.append(if (builder.isEmpty()) "免费" else " · 免费")
            } else if (unlocked) {
                builder.append(if (builder.isEmpty()) "已解锁" else " · 已解锁")
            } else if (trialEpisodes > 0) {
                // With episodeCount 0 and trialEpisodes 3, the result is just "前 3 集免费".
                builder.append(if (builder.isEmpty()) "前 $trialEpisodes 集免费" else " · 前 $trialEpisodes 集免费")
            }
            // Empty when episodeCount is 0 and no status applies.
            return builder.toString()
        }
}

package com.dortaren.core.model

import kotlinx.serialization.Serializable

/** 短剧：封面、标签与集数文案 */
@Serializable
data class ShortVideo(
    @Serializable(with = FlexibleIdSerializer::class)
    val id: String = "",
    val title: String = "",
    val coverUrl: String = "",
    val tags: String = "",
    val episodeText: String = "",
    val freeFlag: Boolean = false,
    val unlockDiamonds: Int = 0,
    val unlocked: Boolean = false,
    val sizeBytes: Long = 0,
    val orientation: String = "PORTRAIT",
    val width: Int = 0,
    val height: Int = 0,
    val durationSec: Int = 0,
    @Serializable(with = FlexibleIdSerializer::class)
    val seriesId: String = "",
    val episodeNo: Int = 0
)

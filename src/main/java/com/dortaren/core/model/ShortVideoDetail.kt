/*
 * Serializable bundle pairing a short video with its play URL, access state, plans and media base
 * URLs.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes.
 */
@Serializable
data class ShortVideoDetail(
    val video: ShortVideo = ShortVideo(),
    val playUrl: String = "",
    val access: ShortVideoAccess = ShortVideoAccess(),
    val plans: List<ShortVideoPlan> = emptyList(),
    val mediaBaseUrls: List<String> = emptyList()
)

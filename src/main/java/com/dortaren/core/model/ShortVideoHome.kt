/*
 * Models the short-video home payload as one kotlinx-serializable value that groups banners,
 * categories, videos, series, config and user data.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the input decodes to an empty list, a blank
 * string or a default object, and only nextCursor may be null.
 */
@Serializable
data class ShortVideoHome(
    val banners: List<ShortVideoBanner> = emptyList(),
    val categories: List<ShortVideoCategory> = emptyList(),
    val videos: List<ShortVideo> = emptyList(),
    val config: ShortVideoConfig = ShortVideoConfig(),
    val user: ShortVideoUser = ShortVideoUser(),
    val nextCursor: String? = null,
    val mediaBaseUrls: List<String> = emptyList(),
    val latestVideos: List<ShortVideo> = emptyList(),
    val platformName: String = "",
    val platformNameColor: String = "",
    val series: List<ShortVideoSeries> = emptyList()
)

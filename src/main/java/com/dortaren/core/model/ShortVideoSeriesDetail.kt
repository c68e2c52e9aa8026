/*
 * Bundles a series, its episodes, access state and media base URLs; every field has a default, so
 * absent keys still decode.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ShortVideoSeriesDetail(
    val series: ShortVideoSeries = ShortVideoSeries(),
    val episodes: List<ShortVideo> = emptyList(),
    val access: ShortVideoSeriesAccess = ShortVideoSeriesAccess(),
    val mediaBaseUrls: List<String> = emptyList(),
)

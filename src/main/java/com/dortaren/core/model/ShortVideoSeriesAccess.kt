/*
 * Serializable record of access flags, diamond amounts and episode counts for a short video
 * series.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to false or zero, which decoding uses when a key is absent.
 */
@Serializable
data class ShortVideoSeriesAccess(
    val free: Boolean = false,
    val seriesUnlocked: Boolean = false,
    val episodePriceDiamonds: Int = 0,
    val seriesPriceDiamonds: Int = 0,
    val ownedEpisodeDiamonds: Int = 0,
    val seriesPayableDiamonds: Int = 0,
    val trialEpisodes: Int = 0,
    val totalEpisodes: Int = 0,
    val unlockedEpisodes: Int = 0
)

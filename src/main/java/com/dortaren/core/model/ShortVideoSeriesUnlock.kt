/*
 * Holds a series unlock result with diamond counts and an unlocked flag; seriesId goes through
 * FlexibleIdSerializer.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ShortVideoSeriesUnlock(
    @Serializable(with = FlexibleIdSerializer::class)
    val seriesId: String = "",
    val diamonds: Int = 0,
    val rawDiamonds: Int = 0,
    val deductedDiamonds: Int = 0,
    val unlocked: Boolean = false,
)

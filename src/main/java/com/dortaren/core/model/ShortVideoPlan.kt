/*
 * Serializable plan with price, diamond count and duration; defaults let decoding tolerate absent
 * keys.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ShortVideoPlan(
    val code: String = "",
    val name: String = "",
    val priceYuan: Double = 0.0,
    val diamonds: Long = 0L,
    val durationDays: Int = 0,
)

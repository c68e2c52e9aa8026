/*
 * Holds one penalty record as an immutable serializable value.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each one as optional and fills in
 * absent fields with these defaults.
 */
@Serializable
data class PenaltyItem(
    val id: String = "",
    val penaltyType: String = "",
    val penaltyTypeLabel: String = "",
    val reason: String = "",
    val durationSec: Long = 0,
    val frozenAmount: String = "0.00",
    val frozenDiamonds: Long = 0,
    val unfreezeAt: Long = 0,
    val active: Boolean = false,
    val appealStatus: String = "NONE",
    val createdAt: Long = 0
)

/*
 * Serializable deduction entry whose defaults let partial data decode.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class HealthDeduction(
    val code: String = "",
    val label: String = "",
    val count: Int = 0,
    val points: Int = 0,
)

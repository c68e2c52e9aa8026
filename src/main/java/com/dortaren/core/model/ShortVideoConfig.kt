/*
 * Serializable short-video settings; absent fields default to four columns and thirty free
 * seconds.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ShortVideoConfig(
    val columns: Int = 4,
    val freeSeconds: Int = 30
)

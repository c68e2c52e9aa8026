/*
 * Holds short-video access state; defaults describe a 30-second preview that is not unlocked.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding tolerates missing keys.
 */
@Serializable
data class ShortVideoAccess(
    val mode: String = "PREVIEW",
    val previewSeconds: Int = 30,
    val planCode: String = "",
    val planName: String = "",
    val unlockDiamonds: Int = 0,
    val unlocked: Boolean = false,
)

package com.dortaren.core.model

import kotlinx.serialization.Serializable

/** Result of unlocking one short video. */
@Serializable
data class ShortVideoUnlockResult(
    val videoId: String = "",
    val diamonds: Int = 0,
    val unlocked: Boolean = false,
)

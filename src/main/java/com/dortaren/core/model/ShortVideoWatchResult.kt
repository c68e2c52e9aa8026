package com.dortaren.core.model

import kotlinx.serialization.Serializable

/** Result of recording one short-video watch, with the free plays left. */
@Serializable
data class ShortVideoWatchResult(
    val counted: Boolean = false,
    val freeLeft: Int = 0,
)

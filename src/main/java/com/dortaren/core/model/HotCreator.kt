/*
 * Holds one creator entry, decodable by kotlinx.serialization even when any key is absent.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Missing keys take these defaults, such as roomId "0" rather than empty.
 */
@Serializable
data class HotCreator(
    val creatorId: String = "",
    val nickname: String = "",
    val avatarUrl: String = "",
    val fansCount: Long = 0,
    val living: Boolean = false,
    val roomId: String = "0",
)

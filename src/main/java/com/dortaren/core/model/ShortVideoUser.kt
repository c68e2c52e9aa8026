package com.dortaren.core.model

import kotlinx.serialization.Serializable

/** The user's diamond balance, free plays left and membership status. */
@Serializable
data class ShortVideoUser(
    val diamonds: Long = 0L,
    val freeLeft: Int = 0,
    val member: Boolean = false,
    val expireAt: String? = null,
)

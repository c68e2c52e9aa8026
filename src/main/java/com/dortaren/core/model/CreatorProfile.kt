package com.dortaren.core.model

import kotlinx.serialization.Serializable

/** 对方的公开资料。 */
@Serializable
data class CreatorProfile(
    val uid: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val signature: String = "",
    val followingCount: Long = 0,
    val fansCount: Long = 0,
    val living: Boolean = false,
    val roomId: String = "",
    val roomTitle: String = "",
    val roomCover: String = "",
    val following: Boolean = false,
    val replayCount: Int = 0,
    val giftCount: Long = 0,
)

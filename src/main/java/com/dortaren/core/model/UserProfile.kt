/*
 * Holds one user's profile as an immutable record that kotlinx.serialization can encode and
 * decode, with changes made through the data class copy().
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that leaves out any key. Gender,
 * language and status are plain strings, so any value decodes without a check.
 */
@Serializable
data class UserProfile(
    val uid: String = "",
    val phone: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val gender: String = "UNKNOWN",
    val birthday: String = "",
    val signature: String = "",
    val contactPhone: String = "",
    val contactEmail: String = "",
    val region: String = "",
    val fansCount: Long = 0,
    val followingCount: Long = 0,
    val likeCount: Long = 0,
    val interestTags: String = "",
    val language: String = "zh-Hans",
    val status: String = "NORMAL",
    val registeredAt: Long = 0L
)

/*
 * Serializable record of one creator account, with a default for every field.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding omit any field; kycStatus then reads PENDING, and the others read empty,
 * zero or false.
 */
@Serializable
data class CreatorAccount(
    val uid: String = "",
    val loginName: String = "",
    val nickname: String = "",
    val phone: String = "",
    val region: String = "",
    val kycStatus: String = "PENDING",
    val shareRatio: Double = 0.0,
    val contractSigned: Boolean = false,
    val lastLoginAt: Long = 0,
    val lastOnlineAt: Long = 0,
    val city: String = "",
)

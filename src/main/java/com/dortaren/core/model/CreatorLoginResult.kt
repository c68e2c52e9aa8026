/*
 * Serializable value bundling two tokens, creator identity and two account flags.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates absent keys; a missing kycStatus becomes
 * "none".
 */
@Serializable
data class CreatorLoginResult(
    val token: String = "",
    val refreshToken: String = "",
    val creatorId: String = "",
    val nickname: String = "",
    val mustChangePwd: Boolean = false,
    val kycStatus: String = "none"
)

/*
 * Holds a login response; every field has a default, so decoding still succeeds when keys are
 * absent.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Here kycStatus defaults to "none", while the other strings default to empty.
 */
@Serializable
data class LoginResult(
    val token: String = "",
    val uid: String = "",
    val refreshToken: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val needProfile: Boolean = false,
    val kycStatus: String = "none",
)

/*
 * Serializable pair of access and refresh tokens, each decoding as empty when missing.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class TokenResult(
    val accessToken: String = "",
    val refreshToken: String = "",
)

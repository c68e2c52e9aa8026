/*
 * Serializable request body carrying one refresh token, which decodes as empty when absent.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class TokenRefreshReq(val refreshToken: String = "")

/*
 * Holds the access and refresh pair that TokenExpiryJudge reads when choosing an action.
 */
package com.dortaren.core.network

/** access/refresh 快照。isGuest = 二者都为空白，即视为访客。 */
data class TokenSnapshot(val accessToken: String, val refreshToken: String) {
    fun isGuest(): Boolean = accessToken.isBlank() && refreshToken.isBlank()
}

/*
 * Contract that takes the request that hit an auth failure and returns the new token pair.
 */
package com.dortaren.core.network

import okhttp3.Request

/** Refreshes the session tokens. */
fun interface TokenRefresher {
    fun refresh(origin: Request): Pair<String, String>?
}

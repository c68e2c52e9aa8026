/*
 * Adds "Bearer <token>" as the Authorization header, reading the token from SessionManager on
 * every request. A blank token sends the request without the header.
 */
package com.dortaren.core.network

import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class TokenInterceptor @Inject constructor(
  private val sessionManager: SessionManager
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val token = sessionManager.token
    val req = chain.request().newBuilder().apply {
      if (token.isNotBlank()) header(NAME_AUTHORIZATION, PREFIX_BEARER + token)
    }.build()
    return chain.proceed(req)
  }

  private companion object {
    const val NAME_AUTHORIZATION = "Authorization"
    const val PREFIX_BEARER = "Bearer "
  }
}

/*
 * Adds the app, device, region and language headers to every request.
 */
package com.dortaren.core.network

import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class HeaderInterceptor @Inject constructor(
    private val sessionManager: SessionManager,
    private val appMeta: AppMeta,
    private val regionResolver: RegionResolver,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("X-App-Id", appMeta.appId)
                .header("X-Device-Id", sessionManager.deviceId)
                .header(RegionResolver.HEADER_REGION, regionResolver.current())
                .header("Accept-Language", sessionManager.language)
                .build(),
        )
}

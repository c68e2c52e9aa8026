/*
 * A shared OkHttp client for plain downloads (the image loader) from the ingress nodes. It trusts
 * through IngressTrust, and skips the hostname check only for the host of the endpoint currently
 * in use, whose certificate IngressTrust pins; any other host gets OkHttp's usual check.
 */
package com.dortaren.core.network

import javax.net.ssl.HostnameVerifier
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

object IngressHttp {
    @Volatile private var activeEndpoint: () -> String? = { null }

    /** [provider] is asked on every handshake for the active endpoint's base URL. */
    fun bindActiveEndpoint(provider: () -> String?) {
        activeEndpoint = provider
    }

    val client: OkHttpClient by lazy {
        val defaultVerifier: HostnameVerifier = OkHttpClient().hostnameVerifier
        OkHttpClient.Builder()
            .sslSocketFactory(IngressTrust.socketFactory(), IngressTrust.trustManager())
            .hostnameVerifier { host, session ->
                (host.equals(activeEndpoint()?.toHttpUrlOrNull()?.host, ignoreCase = true) &&
                    IngressTrust.isPinnedHost(host)) ||
                    defaultVerifier.verify(host, session)
            }
            .build()
    }
}

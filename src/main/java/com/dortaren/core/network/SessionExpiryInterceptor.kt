/*
 * Inspects each response for account-disabled and token-expiry cases and, when asked, renews the
 * token and replays the request with a fresh bearer header and the retried marker. The body is
 * peeked, not consumed, then passed with the status, path, retry marker and token snapshot to
 * TokenExpiryJudge, whose action picks signal, renew-and-retry or pass-through.
 */
package com.dortaren.core.network

import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionExpiryInterceptor @Inject constructor(
    private val session: TokenStore,
    private val renewer: SessionRenewer,
    private val refresher: TokenRefresher,
) : Interceptor {

    /**
     * Publishes this instance through installed() for code outside injection; a later construction
     * replaces it.
     */
    init {
        injected = this
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val res = chain.proceed(req)
        val body = peekBody(res)
        // The envelope's own code, read before any expiry logic; a null or non-JSON body skips it.
        if (TokenExpiryJudge.envelopeCode(body) == ACCOUNT_DISABLED_CODE) {
            SessionEvents.signalAccountDisabled()
            return res
        }
        val isRetried = req.header(HEADER_RETRIED) != null

        val decision = TokenExpiryJudge.decide(
            status = res.code,
            body = body,
            path = req.url.encodedPath,
            alreadyRetried = isRetried,
            snapshot = session.tokenSnapshot(),
        )
        when (decision.action) {
            ExpiryAction.SIGNAL_EXPIRED -> renewer.onSessionExpired()
            ExpiryAction.RENEW_AND_RETRY -> {
                // The refresh lambda runs only if the renewer invokes it; a false result returns
                // the original response.
                if (!renewer.renewIfPossible(decision.snapshot) { refresher.refresh(req) }) return res
                val fresh = session.currentAccessToken()
                if (fresh.isNullOrBlank()) return res
                // The first response is closed before the replay so its body and connection are
                // released.
                res.close()
                return chain.proceed(
                    req.newBuilder()
                        .header(HEADER_AUTHORIZATION, "$PREFIX_BEARER$fresh")
                        .header(HEADER_RETRIED, "1")
                        .build(),
                )
            }
            ExpiryAction.GUEST -> {
                return res
            }
            ExpiryAction.NONE -> return res
        }
        return res
    }

    /**
     * Copies at most 64 KiB without consuming the body, so the caller can still read it; errors
     * give null.
     */
    private fun peekBody(res: Response): String? = runCatching {
        res.peekBody(MAX_INSPECT_BYTES).string()
    }.getOrNull()

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val PREFIX_BEARER = "Bearer "
        const val HEADER_RETRIED = "X-DortaRen-Token-Retried"
        private const val MAX_INSPECT_BYTES = 64L * 1024L
        private const val ACCOUNT_DISABLED_CODE = 2011

        @Volatile private var injected: SessionExpiryInterceptor? = null

        fun installed(): SessionExpiryInterceptor? = injected
    }
}

/*
 * Exchanges the stored refresh token for a new access and refresh token pair by POSTing a signed
 * JSON body to the refresh path on the host of the request that triggered it. refresh serializes
 * the body once so the signed hash covers exactly the bytes sent, then runs the call synchronously
 * on a lazily built client of its own. parseRefreshOutcome sorts a 2xx body into renewed, rejected
 * or unusable. refresh maps those outcomes and non-2xx statuses to a token pair, to null when the
 * refresh token is refused, or to RefreshTransientException for every other failure.
 */
package com.dortaren.core.network

import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import com.dortaren.core.model.TokenRefreshReq

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * The concrete [TokenRefresher]: posts the refresh token to [AppMeta.refreshPath].
 *
 * Uses a bare [OkHttpClient] with its own timeouts, routed through
 * [IngressTrust]. The request carries the app, device, region and language
 * headers plus a request signature over the path and the body hash.
 *
 * A rejected refresh token ([HTTP_UNAUTHORIZED]) or `code` 2007/2008 yields
 * `null`; network failures, other HTTP errors and unusable bodies surface as
 * [RefreshTransientException].
 */
@Singleton
class DefaultTokenRefresher @Inject constructor(
    private val session: SessionManager,
    private val appMeta: AppMeta,
    private val regionResolver: RegionResolver,
) : TokenRefresher {

    /**
     * Built on the first refresh from a fresh builder, so it has no interceptors. It carries only
     * these timeouts and the ingress TLS settings, and callTimeout caps the whole call at 8
     * seconds.
     */
    private val bareClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(REFRESH_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(REFRESH_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .callTimeout(REFRESH_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .sslSocketFactory(IngressTrust.socketFactory(), IngressTrust.trustManager())
            .build()
    }

    /** The origin's scheme and host with the refresh path and no query. */
    private fun buildRefreshUrl(origin: Request): HttpUrl? =
        origin.url.newBuilder()
            .encodedPath(appMeta.refreshPath)
            .query(null)
            .build()

    /**
     * Interprets a refresh response body. Returns the renewed tokens on
     * `code==0` + non-blank access token; [RefreshOutcome.Rejected] for
     * `code` 2007/2008; [RefreshOutcome.Unusable] for anything else.
     */
    private fun parseRefreshOutcome(bodyString: String): RefreshOutcome {
        // Malformed JSON, and valid JSON that is not an object, both fall to null here and become
        // Unusable.
        val obj = runCatching {
            ApiClient.json.parseToJsonElement(bodyString) as? JsonObject
        }.getOrNull() ?: return RefreshOutcome.Unusable("not a json object")
        // Both a JSON number and a numeric string parse, so 2007 and "2007" match. A value of
        // 2007.0, a null value or a missing field gives Unusable.
        val code = (obj["code"] as? JsonPrimitive)?.content?.toIntOrNull()
            ?: return RefreshOutcome.Unusable("no business code")
        if (code != 0) {
            // 2007/2008 are authoritative rejections; any other code is
            // treated as unusable.
            return if (code == TokenExpiryJudge.CODE_TOKEN_INVALID || code == TokenExpiryJudge.CODE_TOKEN_EXPIRED) {
                RefreshOutcome.Rejected
            } else {
                RefreshOutcome.Unusable("business code $code")
            }
        }
        // Only reached for code 0. A data field that is absent or not an object is Unusable.
        val data = obj["data"] as? JsonObject ?: return RefreshOutcome.Unusable("no data object")
        // A missing or JSON-null token becomes an empty string.
        val access = (data[KEY_ACCESS_TOKEN] as? JsonPrimitive)?.contentOrNull.orEmpty()
        val refresh = (data[KEY_REFRESH_TOKEN] as? JsonPrimitive)?.contentOrNull.orEmpty()
        // Defensive: an empty access token must never overwrite a valid one.
        if (access.isBlank()) return RefreshOutcome.Unusable("empty accessToken")
        // First is the access token and second is the refresh token, which may be empty. refresh
        // returns this pair unchanged.
        return RefreshOutcome.Renewed(Pair(access, refresh))
    }

    /**
     * Signs the method, encoded path, encoded query and the SHA-256 hex of the body. The query
     * here is always null because buildRefreshUrl clears it.
     */
    private fun signHeaders(url: HttpUrl, bodyBytes: ByteArray): Map<String, String> {
        val bodyHash = DortaRenRequestSigner.sha256Hex(bodyBytes)
        return DortaRenRequestSigner.headers(
            appMeta.requestSignSecret, appMeta.appId, "POST", url.encodedPath, url.encodedQuery, bodyHash,
        )
    }

    override fun refresh(origin: Request): Pair<String, String>? {
        val refreshToken = session.refreshToken
        // With no refresh token there is nothing to exchange, so it returns null without a network
        // call, the same result as a rejection.
        if (refreshToken.isBlank()) return null

        val url = buildRefreshUrl(origin) ?: return null
        // The exact bytes sent are the ones hashed for the signature.
        val sentBodyString = ApiClient.json.encodeToString(TokenRefreshReq.serializer(), TokenRefreshReq(refreshToken))
        val bodyBytes = sentBodyString.toByteArray()
        val request = Request.Builder()
            .url(url)
            .post(sentBodyString.toRequestBody(JSON_MEDIA_TYPE))
            .header("X-App-Id", appMeta.appId)
            .header("X-Device-Id", session.deviceId)
            .header(RegionResolver.HEADER_REGION, regionResolver.current())
            .header("Accept-Language", session.language)
            .apply { signHeaders(url, bodyBytes).forEach { (k, v) -> header(k, v) } }
            .build()

        val call = try {
            // Blocks the calling thread until a response arrives or the call timeout expires.
            bareClient.newCall(request).execute()
        } catch (io: IOException) {
            // Timeout / transport failure → transient.
            throw RefreshTransientException("refresh transport failed: ${io.javaClass.simpleName}", io)
        }
        // use closes the response on every path, including the throws below.
        return call.use { response ->
            val body = response.body?.string().orEmpty()
            // A 2xx status still goes through the business code. For example, HTTP 200 with code
            // 2008 gives null, while HTTP 200 with code 5000 throws.
            if (response.isSuccessful) {
                when (val outcome = parseRefreshOutcome(body)) {
                    is RefreshOutcome.Renewed -> outcome.tokens
                    // Business-level auth rejection.
                    RefreshOutcome.Rejected -> null
                    // Unknown body → transient.
                    is RefreshOutcome.Unusable -> throw RefreshTransientException(
                        "refresh unusable: ${outcome.reason}",
                    )
                }
            } else {
                // For example, 401 gives null, while 403 or 500 throws RefreshTransientException.
                when (response.code) {
                    // The refresh token itself was rejected.
                    HTTP_UNAUTHORIZED -> null
                    // Any other status → transient.
                    else -> throw RefreshTransientException("refresh http ${response.code}")
                }
            }
        }
    }

    private companion object {
        /**
         * toRequestBody encodes the body as UTF-8 under this type, matching the default charset
         * that toByteArray uses for the hashed bytes.
         */
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        const val HTTP_UNAUTHORIZED = 401
        const val KEY_ACCESS_TOKEN = "accessToken"
        const val KEY_REFRESH_TOKEN = "refreshToken"

        /** Timeout, in seconds, applied to each refresh attempt. */
        const val REFRESH_TIMEOUT_SECONDS = 8L
    }
}

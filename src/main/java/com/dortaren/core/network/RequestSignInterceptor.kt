/*
 * Signs outgoing requests by adding timestamp, nonce and signature headers built by
 * DortaRenRequestSigner from the secret, appId, method, encoded path, query and a body SHA-256.
 * readBody hashes only JSON bodies up to the size limit and supplies a same-bytes replacement
 * body. Any other body is hashed as empty.
 */
package com.dortaren.core.network

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 请求签名拦截器：为请求附加时间戳、随机数与签名头，防重放。
 */
@Singleton
class RequestSignInterceptor @Inject constructor(
    private val appMeta: AppMeta,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val secret = appMeta.requestSignSecret
        // A blank secret turns signing off, and the request goes through untouched.
        if (secret.isBlank()) return chain.proceed(chain.request())

        val request = chain.request()
        val digest = readBody(request.body)
        val appId = appMeta.appId
        val path = request.url.encodedPath
        val query = request.url.encodedQuery

        val headers = DortaRenRequestSigner.headers(secret, appId, request.method, path, query, digest.sha256)
        // An empty map sends the request unsigned. A non-empty map must hold all three keys, or
        // getValue throws.
        if (headers.isEmpty()) return chain.proceed(request)

        val builder = request.newBuilder()
        builder.header(HEADER_TIMESTAMP, headers.getValue(HEADER_TIMESTAMP))
        builder.header(HEADER_NONCE, headers.getValue(HEADER_NONCE))
        builder.header(HEADER_SIGN, headers.getValue(HEADER_SIGN))
        // This is non-null only when a JSON body was read. Otherwise the original body is kept.
        val rebuiltBodyOrNull = digest.rebuilt
        if (rebuiltBodyOrNull != null) {
            builder.method(request.method, rebuiltBodyOrNull)
        }
        return chain.proceed(builder.build())
    }

    private fun readBody(body: RequestBody?): BodyDigest {
        if (body == null) return BodyDigest(EMPTY_SHA256, null)
        // 仅 JSON 请求体参与签名，其余（如 multipart）按空体计算
        val contentType = body.contentType()
        if (contentType == null ||
            !contentType.type.equals("application", ignoreCase = true) ||
            !contentType.subtype.contains("json", ignoreCase = true)
        ) {
            return BodyDigest(EMPTY_SHA256, null)
        }
        // An unknown length (-1) or a failing contentLength() yields -1, which passes the limit
        // check, so such bodies are read in full.
        val size = runCatching { body.contentLength() }.getOrDefault(-1L)
        // For example, 300 KiB (307200) exceeds 262144, so the request is signed as if its body
        // were empty.
        if (size > MAX_SIGN_BODY_BYTES) {
            return BodyDigest(EMPTY_SHA256, null)
        }
        return try {
            val buf = Buffer()
            body.writeTo(buf)
            val bytes = buf.readByteArray()
            // 请求体已被读出，需用相同字节重建
            BodyDigest(DortaRenRequestSigner.sha256Hex(bytes), bytes.toRequestBody(contentType))
        } catch (e: Exception) {
            // If reading fails, the request is signed as empty and keeps its original body.
            BodyDigest(EMPTY_SHA256, null)
        }
    }

    class BodyDigest(
        val sha256: String,
        val rebuilt: RequestBody?,
    )

    companion object {
        const val HEADER_TIMESTAMP = "X-Timestamp"
        const val HEADER_NONCE = "X-Nonce"
        const val HEADER_SIGN = "X-Sign"
        /**
         * 262144 bytes.
         */
        private const val MAX_SIGN_BODY_BYTES = 256 * 1024L
        private val EMPTY_SHA256 = DortaRenRequestSigner.EMPTY_SHA256
    }
}

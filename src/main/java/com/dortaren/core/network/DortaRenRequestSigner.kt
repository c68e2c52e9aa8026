/*
 * Produces the timestamp, nonce and HMAC-SHA256 signature headers for outgoing API requests.
 * headers builds the newline-joined canonical string, signs it with the app secret through hmacHex
 * and returns the three values together. Callers hash the body first with sha256Hex, or pass
 * EMPTY_SHA256 when there is no body. All hex produced here is lowercase.
 */
package com.dortaren.core.network

import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * 外部 API 请求签名.
 *
 * 签名串：`app_id\nMETHOD\npath\nquery\nTIMESTAMP\nNONCE\nSHA256(body)`，HMAC-SHA256(app_secret) hex.
 */
object DortaRenRequestSigner {

    const val HEADER_TIMESTAMP = "X-Timestamp"
    const val HEADER_NONCE = "X-Nonce"
    const val HEADER_SIGN = "X-Sign"

    /** 签名体大小上限（256KB）. */
    const val MAX_SIGN_BODY_BYTES = 256L * 1024

    /** 空 body 的 SHA-256 hex. */
    val EMPTY_SHA256: String = toHex(MessageDigest.getInstance("SHA-256").digest(ByteArray(0)))

    /**
     * 生成签名请求头；secret 为空或签名失败时返回空 map.
     *
     * @param bodySha256 请求 body 的 SHA-256 hex（用 [sha256Hex]）；无体传 [EMPTY_SHA256]
     * @param query      query 串；无则传 null
     */
    fun headers(
        secret: String,
        appId: String,
        method: String,
        path: String,
        query: String?,
        bodySha256: String,
        timestamp: String = (System.currentTimeMillis() / 1000L).toString(),
        nonce: String = newNonce(),
    ): Map<String, String> {
        // An empty map, from a blank secret or a failed HMAC, means the request goes unsigned; the
        // default timestamp is Unix seconds and each call draws a fresh nonce.
        if (secret.isBlank()) return emptyMap()
        val sign = hmacHex(secret, canonical(appId, method, path, query, timestamp, nonce, bodySha256))
        if (sign.isEmpty()) return emptyMap()
        return mapOf(HEADER_TIMESTAMP to timestamp, HEADER_NONCE to nonce, HEADER_SIGN to sign)
    }

    /** canonical 串（字段顺序与分隔须与服务端一致）. */
    fun canonical(
        appId: String,
        method: String,
        path: String,
        query: String?,
        timestamp: String,
        nonce: String,
        bodySha256: String,
    ): String = buildString {
        append(appId).append('\n')
        append(method.uppercase()).append('\n')
        append(path).append('\n')
        // Null and empty query give the same string; e.g. app a, method get, path /p, no query,
        // timestamp T, nonce N, hash H gives a\nGET\n/p\n\nT\nN\nH.
        append(query ?: "").append('\n')
        append(timestamp).append('\n')
        append(nonce).append('\n')
        append(bodySha256)
    }

    /** HMAC-SHA256(payload) 的 hex；失败返回空串. */
    fun hmacHex(secret: String, payload: String): String {
        return try {
            val mac = Mac.getInstance("HmacSHA256")
            // The secret's UTF-8 bytes form the key; any exception yields an empty string, which
            // headers treats as failure.
            mac.init(SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA256"))
            toHex(mac.doFinal(payload.toByteArray(Charsets.UTF_8)))
        } catch (e: Exception) {
            ""
        }
    }

    fun sha256Hex(bytes: ByteArray): String =
        try {
            toHex(MessageDigest.getInstance("SHA-256").digest(bytes))
        } catch (e: Exception) {
            ""
        }

    fun newNonce(): String {
        // 16 random bytes become 32 hex characters, and a new SecureRandom is created on each
        // call.
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        return toHex(bytes)
    }

    /**
     * %02x on a Byte prints its unsigned value, so -1 becomes ff and every byte gives exactly two
     * characters.
     */
    private fun toHex(bytes: ByteArray): String =
        bytes.joinToString("") { "%02x".format(it) }
}

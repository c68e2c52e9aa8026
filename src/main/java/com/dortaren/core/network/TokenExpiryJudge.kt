/*
 * Decides what to do with a response whose access token may be stale. decide first asks
 * isExpiredResponse (HTTP 401, or envelope code 2007 or 2008), then returns NONE for a request
 * already retried or for the refresh path, GUEST for a guest, and otherwise RENEW_AND_RETRY or
 * SIGNAL_EXPIRED through shouldAttemptRenewal. Nothing is stored; the caller passes the snapshot
 * and the retry flag on each call.
 */
package com.dortaren.core.network

import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object TokenExpiryJudge {
    // token 过期的具体业务码
    const val CODE_TOKEN_INVALID = 2007
    const val CODE_TOKEN_EXPIRED = 2008

    // 刷新接口本身不能触发续签，否则 refresh 过期 → 再 refresh → 死循环
    const val PATH_REFRESH = "/api/v1/auth/refresh"

    // HTTP 401 视为 access token 过期。
    fun httpStatusIndicatesExpiry(status: Int): Boolean = status == 401

    /**
     * 从 {code,msg,data} 信封里抽业务码。非 JSON 或无 code 字段 → null。
     * 无信封时只靠 [httpStatusIndicatesExpiry] 判定。
     */
    fun envelopeCode(body: String?): Int? {
        val text = body?.trim().orEmpty()
        // Only text starting with "{" is parsed, so a blank body, HTML or a JSON array gives null
        // without being parsed.
        if (text.isEmpty() || !text.startsWith("{")) return null
        return runCatching {
            // Malformed JSON, a missing or null code, or a non-integer code throws inside
            // runCatching and becomes null.
            ApiClient.json.parseToJsonElement(text).jsonObject["code"]?.jsonPrimitive?.int
        }.getOrNull()
    }

    /**
     * The query is cut off first, so "/api/v1/auth/refresh?x=1" still matches; a null path gives
     * false.
     */
    fun isRefreshEndpoint(path: String?): Boolean = path?.substringBefore('?')?.startsWith(PATH_REFRESH) == true

    // 是否可续签重试。
    fun shouldAttemptRenewal(snapshot: TokenSnapshot, path: String?, alreadyRetried: Boolean): Boolean {
        if (alreadyRetried) return false
        if (isRefreshEndpoint(path)) return false  // 防死循环：refresh 过期不能再 refresh
        if (snapshot.refreshToken.isBlank()) return false  // 连 refresh 都没有，续签本就注定失败
        return !snapshot.isGuest()             // 访客不续签
    }

    // access token 过期判定：HTTP 401 或业务码 2007/2008 任一命中。
    fun isExpiredResponse(status: Int, body: String?): Boolean {
        // A 401 returns at once without reading the body.
        if (httpStatusIndicatesExpiry(status)) return true
        val code = envelopeCode(body)
        return code == CODE_TOKEN_INVALID || code == CODE_TOKEN_EXPIRED
    }

    fun decide(
        status: Int,
        body: String?,
        path: String?,
        alreadyRetried: Boolean,
        snapshot: TokenSnapshot,
    ): ExpiryDecision {
        // A null or non-envelope body with status 200 lands here as NONE.
        if (!isExpiredResponse(status, body)) return ExpiryDecision(ExpiryAction.NONE, snapshot)
        // 已重试过 / refresh 接口本身过期：不再处理，返回 NONE。
        if (alreadyRetried || isRefreshEndpoint(path)) return ExpiryDecision(ExpiryAction.NONE, snapshot)
        // 访客：无续签资格。
        if (snapshot.isGuest()) return ExpiryDecision(ExpiryAction.GUEST, snapshot)
        // 有 refresh token 才续签重试，否则 SIGNAL_EXPIRED。
        return if (shouldAttemptRenewal(snapshot, path, alreadyRetried)) {
            ExpiryDecision(ExpiryAction.RENEW_AND_RETRY, snapshot)
        } else {
            ExpiryDecision(ExpiryAction.SIGNAL_EXPIRED, snapshot)
        }
    }
}

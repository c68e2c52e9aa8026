/*
 * Decides whether a response shows that the endpoint itself is broken, and maps that verdict to
 * the short failure code that gets reported. The failover interceptor calls judge() after each
 * response. Only in strict mode does it look past the status code, and then it peeks at a bounded
 * copy of the body so the caller still gets an unread stream.
 */
package com.dortaren.core.network

import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Request
import okhttp3.Response

/**
 * 节点健康判定：依请求路径+响应内容判断节点是否可用（覆盖假 2xx）。
 *
 * API 返回 JSON 信封；关断页/镜像站返回 HTML 却仍是 200，HTTP 码区分不出——这里按路径+响应体判假 2xx。
 */
object EndpointHealthJudge {

  // 故障类型（failType，随 NodeFailureRecord 上报）。
  const val FAIL_IO = "IO"                         // 连接/超时/SSL：无响应
  const val FAIL_HTTP_5XX = "HTTP_5XX"             // 服务端错误（5xx）
  const val FAIL_SUSPECT = "SUSPECT_RESPONSE"      // 假 2xx：HTML 或非信封 JSON

  /** 据判定结果推故障类型：非 NODE_FAILURE=空串；无响应=IO；5xx=HTTP_5XX；其余=SUSPECT_RESPONSE。 */
  fun failTypeOf(verdict: EndpointVerdict, response: Response?): String = when {
    // A non-failure verdict yields an empty string even with a 500 response, which matches what
    // record() expects on success.
    verdict != EndpointVerdict.NODE_FAILURE -> ""
    response == null -> FAIL_IO
    response.code >= 500 -> FAIL_HTTP_5XX
    else -> FAIL_SUSPECT
  }

  // 只检查不超过该长度的响应体；达到该长度时不判定内容。
  private const val MAX_INSPECT_BYTES = 64L * 1024

  /**
   * The encoded path is matched case-insensitively, so /API/users counts but /v1/api/users does
   * not.
   */
  private fun isApiPath(request: Request): Boolean =
    request.url.encodedPath.startsWith("/api/", ignoreCase = true)

  /**
   * 判响应是否为结构化信封：JSON 根对象含 int `code`；解析失败视为不是信封。
   */
  private fun isResponseEnvelope(bodyText: String): Boolean = runCatching {
    // A non-object root, a missing code, or a non-integer code such as "ok" either throws or
    // yields null, and all of them end as false.
    ApiClient.json.parseToJsonElement(bodyText).jsonObject["code"]?.jsonPrimitive?.int != null
  }.getOrDefault(false)

  /** 读取响应体副本（不消费原响应流）；达到 [MAX_INSPECT_BYTES] 或读取失败时返回 null。 */
  private fun peek(response: Response): String? = runCatching {
    val body = response.peekBody(MAX_INSPECT_BYTES)
    // peekBody copies at most MAX_INSPECT_BYTES, so a copy that reaches the cap may be truncated
    // and is left unjudged. For example, a 70 KB body gives a 64 KB copy and therefore null.
    if (body.contentLength() >= MAX_INSPECT_BYTES) null else body.string()
  }.getOrNull()

  /**
   * 严格模式下：
   *   1) 5xx → NODE_FAILURE；
   *   2) API 请求的 2xx 但响应是 HTML → 假 2xx → NODE_FAILURE；
   *   3) API 请求的 2xx 且响应体以 `{` 开头但根无 int `code`（非信封）→ NODE_FAILURE。
   *
   * 响应体过大或读取失败时判为可用；非严格模式一律可用。
   */
  fun judge(request: Request, response: Response, strict: Boolean): EndpointVerdict {
    if (!strict) return EndpointVerdict.USABLE
    val code = response.code
    if (code >= 500) return EndpointVerdict.NODE_FAILURE
    // Statuses from 300 to 499, such as 404, and non-API paths pass without the body being read.
    if (code !in 200..299 || !isApiPath(request)) return EndpointVerdict.USABLE
    val body = peek(response) ?: return EndpointVerdict.USABLE
    // The HTML check runs only after a body copy was obtained, so an HTML page at or above the
    // size cap is still judged usable.
    if (response.header("Content-Type").orEmpty().lowercase().contains("text/html")) return EndpointVerdict.NODE_FAILURE
    val t = body.trim()
    // 不以 `{` 开头的响应体不按信封判定，视为可用
    if (!t.startsWith("{")) return EndpointVerdict.USABLE
    // Trimming first lets leading whitespace or newlines before the opening brace still be treated
    // as JSON.
    return if (isResponseEnvelope(t)) EndpointVerdict.USABLE else EndpointVerdict.NODE_FAILURE
  }
}

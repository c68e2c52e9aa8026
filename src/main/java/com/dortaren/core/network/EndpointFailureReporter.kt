/*
 * Collects success and failure events for each endpoint and posts them as a summary to the
 * endpoint that just served a request. record() feeds an in-memory accumulator keyed by node code
 * and region. flush() is called by the interceptor after a usable response and checks the enabled
 * flag, a 60-second debounce and a CAS guard before it launches send() on an IO coroutine. send()
 * merges the persisted pending summary with the accumulated one and posts it, signed with HMAC
 * when a secret is set. It writes the merged list back to the store unless the post succeeded.
 */
package com.dortaren.core.network

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 接入节点故障上报：按节点 code 与地区累计成功/失败事件，去抖后批量 POST 到当前节点。
 *
 * 仅当 [EndpointPolicy.reportEnabled] 为真时记录与上报；两次上报间隔不小于 [MIN_FLUSH_INTERVAL_MS]。
 * 配置了签名密钥时附带 X-Timestamp 与 HMAC-SHA256 签名头 X-Sign。未发出或未成功的摘要存入 [EndpointStore] 待下次重试。
 */
@Singleton
class EndpointFailureReporter @Inject constructor(
  private val appMeta: AppMeta,
  private val store: EndpointStore,
  private val policy: EndpointPolicy,
  private val regionResolver: RegionResolver,
) {
  // 上次上报时刻，用于去抖
  @Volatile private var lastFlushAt = 0L
  /**
   * SupervisorJob keeps one failed send from cancelling the scope, so later flushes can still
   * launch.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  private val accumulator = NodeFailureAccumulator()
  /**
   * Stays true while a send coroutine runs. It is reset in a finally block whether send() returns
   * or throws.
   */
  private val flushing = AtomicBoolean(false)
  // 上报专用 HTTP 客户端，独立于业务 OkHttp 栈，不经过故障转移拦截器
  private val client: OkHttpClient by lazy {
    // Connect and read timeouts are both 8 seconds. TLS uses IngressTrust's socket factory and
    // trust manager instead of the platform defaults.
    OkHttpClient.Builder()
      .connectTimeout(REQUEST_TIMEOUT_MS, TimeUnit.MILLISECONDS)
      .readTimeout(REQUEST_TIMEOUT_MS, TimeUnit.MILLISECONDS)
      .sslSocketFactory(
        IngressTrust.socketFactory(),
        IngressTrust.trustManager(),
      )
      .build()
  }

  /** 以 [secret] 为密钥对 [message] 做 HMAC-SHA256，返回小写十六进制；出错时返回空串。 */
  private fun hmacHex(secret: String, message: String): String = try {
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA256"))
    // "%02x" turns each byte into two lowercase hex digits, adding 256 to negative bytes. A
    // 32-byte HMAC-SHA256 digest therefore becomes 64 characters.
    mac.doFinal(message.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
  } catch (e: Exception) {
    ""
  }

  /** 自动上报：仅当有累计故障、距上次上报超过去抖间隔且当前未在发送时触发。 */
  fun flush(endpoint: EndpointCandidate) {
    if (!policy.reportEnabled) return
    val now = System.currentTimeMillis()
    // If the last flush started at 1,000,000 ms, every call before 1,060,000 ms returns without
    // sending.
    if (now - lastFlushAt < MIN_FLUSH_INTERVAL_MS) return
    // Skips the launch when there is nothing in memory and nothing persisted from earlier failed
    // sends.
    if (accumulator.isEmpty && store.pendingFailures().isEmpty()) return
    // CAS 防止多个请求并发发送
    if (!flushing.compareAndSet(false, true)) return
    // The timestamp is set only by the caller that won the CAS, so callers that lost it do not
    // move the debounce window.
    lastFlushAt = now
    // 网络上报不阻塞业务链路：在 IO 作用域中发送
    scope.launch { try { send(endpoint) } finally { flushing.set(false) } }
  }

  /** 记录一次节点事件（以节点 code 为键）；上报关闭时不记录。[failType] 为故障类型短码，成功时为空串。 */
  fun record(endpoint: EndpointCandidate, success: Boolean, failType: String) {
    if (!policy.reportEnabled) return
    accumulator.record(endpoint.nodeCode, coarseRegion(), success, failType)
  }

  private fun send(endpoint: EndpointCandidate) {
    val nowMs = System.currentTimeMillis()
    val region = coarseRegion()
    // 持久池中的待发摘要与本次内存累计合并后一并发送
    val stats = accumulator.merge(store.pendingFailures(), accumulator.drain(nowMs, region), nowMs)
    if (stats.isEmpty()) return
    val body = runCatching {
      ApiClient.json.encodeToString(
        FailureReportBody.serializer(),
        FailureReportBody(appMeta.appId, region, stats),
      )
    }.getOrNull()
    // 编码失败：摘要存回持久池，不丢数据
    if (body == null) { store.savePendingFailures(stats); return }
    val builder = Request.Builder()
      .url(endpoint.baseUrl + REPORT_PATH)
      .post(body.toRequestBody(JSON_MEDIA))
      .header("X-App-Id", appMeta.appId)
    val secret = appMeta.ingressSignSecret
    if (!secret.isBlank()) {
      // The timestamp is in whole seconds since the epoch, and the same string goes into both the
      // header and the signed message.
      val tsStr = (System.currentTimeMillis() / 1000L).toString()
      builder.header("X-Timestamp", tsStr)
      // The signed message is the app id, SERVER_PATH (with its leading slash) and the timestamp,
      // joined by newlines. The URL instead appends REPORT_PATH to baseUrl.
      builder.header("X-Sign", hmacHex(secret, "${appMeta.appId}\n$SERVER_PATH\n$tsStr"))
    }
    val request = builder.build()
    val sent = runCatching {
      // use() closes the response. Thrown network errors and non-2xx statuses both count as not
      // sent.
      client.newCall(request).execute().use { it.isSuccessful }
    }.getOrDefault(false)
    // 成功则清空持久池，否则存回待重试
    store.savePendingFailures(if (sent) emptyList() else stats)
  }

  /**
   * Region is resolved again on every call, both when recording and when sending.
   */
  private fun coarseRegion(): String = regionResolver.current()

  /** 上报请求体：应用 id、地区与故障摘要 stats。 */
  @Serializable
  internal data class FailureReportBody(
    val appId: String,
    val region: String,
    val stats: List<NodeFailureRecord>,
  )

  private companion object {
    // 请求路径，拼接在节点 baseUrl 之后
    const val REPORT_PATH = "api/v1/runtime/node-failures"
    // 签名串中使用的路径
    const val SERVER_PATH = "/api/v1/runtime/node-failures"
    val JSON_MEDIA = "application/json; charset=utf-8".toMediaType()
    /** 两次上报之间的最小间隔。 */
    const val MIN_FLUSH_INTERVAL_MS = 60_000L
    // 上报客户端的连接与读取超时（毫秒）
    const val REQUEST_TIMEOUT_MS = 8_000L
  }
}

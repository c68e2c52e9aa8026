/*
 * Routes each outgoing request to the endpoint the registry currently picks, and retries on the
 * next endpoint when that one fails. Each round rebases the request, sends it and then either
 * records a transport error or asks EndpointHealthJudge for a verdict. The registry and the
 * reporter hear about every outcome, and a usable response also triggers a report flush. The loop
 * stops after the registry's attempt count or when no endpoint is active.
 */
package com.dortaren.core.network

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 接入层故障转移拦截器。
 *
 * 每次请求按注册表给出的当前节点改写基址（[EndpointCandidate.rebase]）并带上节点头后发出。
 * 传输级异常或 [EndpointHealthJudge] 判为节点故障时，标记该节点失败、记录故障并换下一个节点重试，
 * 最多 [EndpointRegistry.maxAttempts] 次；节点可用时标记成功并触发故障上报。
 *
 * 编排 [EndpointRegistry]（状态）+ [EndpointFailureReporter]（上报），本类只负责"转发 + 重试 + 判故障"。
 */
@Singleton
class EndpointFailoverInterceptor @Inject constructor(
  private val registry: EndpointRegistry,
  private val policy: EndpointPolicy,
  private val reporter: EndpointFailureReporter,
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val maxAttempts = registry.maxAttempts()
    var lastError: IOException? = null
    var attempt = 0

    // 逐节点重试：每轮从注册表取当前节点，没有可用节点时停止
    while (attempt < maxAttempts) {
      // A null from active() ends the loop early, and control falls through to the throw at the
      // end.
      val endpoint = registry.active() ?: break

      // Rebasing always starts from the request this interceptor received, so every attempt
      // rewrites the untouched request and not an earlier attempt's rebased one.
      val rebased = endpoint.rebase(chain.request())
      val request = rebased.newBuilder()
        .header(HEADER_NODE, endpoint.nodeCode)
        .build()

      val response = try {
        chain.proceed(request)
      } catch (e: IOException) {
        // 传输级异常（连接/超时/SSL）：记下异常，换下一个节点
        lastError = e
        registry.markFailure(endpoint)
        reporter.record(endpoint, success = false, failType = EndpointHealthJudge.FAIL_IO)
        attempt++
        continue
      }

      val verdict = EndpointHealthJudge.judge(request, response, policy.strictNodeHealth)
      if (verdict == EndpointVerdict.USABLE) {
        registry.markSuccess(endpoint)
        reporter.record(endpoint, success = true, failType = "")
        reporter.flush(endpoint)
        return response
      }

      // 节点故障：换下一个节点重试；已是最后一次时原样返回此次 response
      registry.markFailure(endpoint)
      reporter.record(
        endpoint, success = false,
        failType = EndpointHealthJudge.failTypeOf(verdict, response),
      )
      attempt++
      if (attempt < maxAttempts) {
        // Closing the discarded response frees its connection before the next attempt. A failing
        // response on the last attempt goes back to the caller unclosed.
        response.close()
      } else {
        return response
      }
    }
    // Reached when every attempt threw, when no endpoint was active, or when maxAttempts is 0. For
    // example, three IOExceptions with maxAttempts 3 rethrow the third.
    throw lastError ?: IOException("没有可用的接入节点，请检查网络后重试")
  }

  companion object {
    const val HEADER_NODE = "X-Client-Node"
  }
}

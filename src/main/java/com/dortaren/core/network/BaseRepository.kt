/*
 * Runs a suspending call that yields an ApiResponse and turns it into an ApiResult. Code 0 becomes
 * success, and any other code or thrown exception becomes an error with a code and message.
 * Cancellation is rethrown.
 */
package com.dortaren.core.network

import retrofit2.HttpException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Base repository responsible for safely executing the network call and
 * normalising the response or failure into [ApiResult].
 */
abstract class BaseRepository {

    suspend fun <T> safeApiCall(
        block: suspend () -> ApiResponse<T?>,
    ): ApiResult<T?> {
        return try {
            val response = block()
            when {
                // Code 0 counts as success whether or not data is present, and a null payload
                // gives Success(null).
                response.code == 0 && response.data != null -> ApiResult.success(response.data)
                response.code == 0 && response.data == null -> ApiResult.success(null)
                else -> ApiResult.error(response.code, response.message ?: "请求失败，请稍后重试")
            }
        } catch (c: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of turning into an error
            // result.
            throw c
        } catch (s: ApiException) {
            ApiResult.error(s.code, s.message ?: "业务异常")
        } catch (h: HttpException) {
            ApiResult.error(h.code(), h.message ?: "HTTP ${h.code()}")
        } catch (t: SocketTimeoutException) {
            // Transport failures carry code -1 in place of a server or HTTP code.
            ApiResult.error(-1, "网络连接超时")
        } catch (c: ConnectException) {
            ApiResult.error(-1, "无法连接服务器")
        } catch (u: UnknownHostException) {
            ApiResult.error(-1, "网络不可用")
        } catch (e: Exception) {
            // Must stay last: as the broadest catch, any clause placed after it would never run.
            ApiResult.error(-1, e.message ?: "未知错误")
        }
    }
}

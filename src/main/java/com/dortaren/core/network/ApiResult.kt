/*
 * Models a request as loading, success with a payload, or failure with a code and message. The
 * companion factories return the base type rather than the concrete subclass.
 */
package com.dortaren.core.network

/**
 * Result wrapper used across the app.
 *
 * Lets callers treat the loading / success / failure states uniformly.
 */
sealed interface ApiResult<out T> {

    /** The request is in flight. Used only to drive loading indicators. */
    data object Loading : ApiResult<Nothing>

    /** The request succeeded with [data]. */
    data class Success<T>(val data: T) : ApiResult<T>

    /** The request failed with [code] and a user-facing [message]. */
    data class Error(val code: Int, val message: String) : ApiResult<Nothing>

    companion object {
        fun <T> success(data: T): ApiResult<T> = Success(data)
        /**
         * Error is typed as Nothing, so the covariant out T lets it stand for any ApiResult<T>.
         */
        fun error(code: Int, message: String): ApiResult<Nothing> = Error(code, message)
    }
}

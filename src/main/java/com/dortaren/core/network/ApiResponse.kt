/*
 * The backend's {code, msg, data} envelope, and the business error a repository may throw.
 */
package com.dortaren.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** code 0 = success; any other code is a business error described by [message]. */
@Serializable
data class ApiResponse<out T>(
    val code: Int,
    @SerialName("msg") val message: String? = null,
    val data: T? = null,
)

class ApiException(val code: Int, message: String?) : Exception(message)

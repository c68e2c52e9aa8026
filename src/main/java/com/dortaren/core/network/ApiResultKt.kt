@file:JvmName("ApiResultKt")

package com.dortaren.core.network

/** Returns the success payload or `null` for any non-success state. */
fun <T> ApiResult<T>.getOrNull(): T? = (this as? ApiResult.Success)?.data

/** `true` when this result represents a success. */
fun <T> ApiResult<T>.isSuccess(): Boolean = this is ApiResult.Success

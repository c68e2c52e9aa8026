package com.dortaren.core.network

import java.io.IOException

/**
 * refresh 出现**瞬时**失败时抛出的异常。
 */
class RefreshTransientException(
    message: String,
    cause: Throwable? = null,
) : IOException(message, cause)

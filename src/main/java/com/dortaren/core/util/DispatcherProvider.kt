/*
 * Contract for handing out the default, io and main dispatchers.
 */
package com.dortaren.core.util

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val default: CoroutineDispatcher
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher
}

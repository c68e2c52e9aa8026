/*
 * Hands out three fixed dispatchers through the DispatcherProvider getters, so callers ask this one
 * shared object for a value instead of reading Dispatchers themselves.
 */
package com.dortaren.core.util

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Each field is read once here and never reassigned: default is Dispatchers.Default, io is
 * Dispatchers.IO and main is Dispatchers.Main, so the three getters are not interchangeable.
 */
@Singleton
class DefaultDispatcherProvider @Inject constructor() : DispatcherProvider {
    override val default: CoroutineDispatcher = Dispatchers.Default
    override val io: CoroutineDispatcher = Dispatchers.IO
    override val main: CoroutineDispatcher = Dispatchers.Main
}

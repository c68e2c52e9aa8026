/*
 * The work UserApp starts in the background: cache setup, the cached user, and the bootstrap
 * prefetch that fills BrandNameStore before the splash needs it.
 */
package com.dortaren.user

import android.content.Context
import com.dortaren.core.config.BrandNameStore
import com.dortaren.user.data.repository.AccountRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.io.File

/** Keeps the app's disk cache within its budget, dropping the oldest files first. */
object CacheManager {
    private const val MAX_BYTES = 64L * 1024 * 1024

    fun init(context: Context) {
        val files = context.cacheDir.walkTopDown().filter { it.isFile }.sortedBy { it.lastModified() }.toMutableList()
        var total = files.sumOf(File::length)
        while (total > MAX_BYTES && files.isNotEmpty()) {
            val oldest = files.removeAt(0)
            total -= oldest.length()
            oldest.delete()
        }
    }
}

/** Loads the user the session persisted, so the first screen reads it from memory. */
object UserCacheStore {
    fun initialize(context: Context) {
        (context.applicationContext as? UserApp)?.sessionManager?.getUser()
    }
}

/** Prefetches the bootstrap config into BrandNameStore. */
object PrefetchTask {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps {
        fun accountRepository(): AccountRepository
        fun brandNameStore(): BrandNameStore
    }

    suspend fun run(context: Context) {
        val deps = EntryPointAccessors.fromApplication(context, Deps::class.java)
        deps.accountRepository().prefetchBrand(deps.brandNameStore())
    }
}

package com.dortaren.user.data.repository

import com.dortaren.core.config.BrandNameStore
import com.dortaren.core.model.Bootstrap
import com.dortaren.core.network.ApiResult
import com.dortaren.core.network.BaseRepository
import com.dortaren.user.data.remote.UserApi
import javax.inject.Inject
import javax.inject.Singleton

/** The app's configuration and the signed-in account. */
@Singleton
class AccountRepository @Inject constructor(private val api: UserApi) : BaseRepository() {
    suspend fun bootstrap(): ApiResult<Bootstrap?> = safeApiCall { api.bootstrap() }

    /** Loads the bootstrap config and keeps its brand name and colour; false when the load fails. */
    suspend fun prefetchBrand(store: BrandNameStore): Boolean {
        val boot = (bootstrap() as? ApiResult.Success)?.data ?: return false
        store.save(boot.platformName)
        store.saveColor(boot.platformNameColor)
        return true
    }
}

package com.dortaren.user.data.repository

import com.dortaren.core.model.HomeBanner
import com.dortaren.core.model.PageResult
import com.dortaren.core.model.Room
import com.dortaren.core.network.ApiResult
import com.dortaren.core.network.BaseRepository
import com.dortaren.user.data.remote.UserApi
import javax.inject.Inject
import javax.inject.Singleton

/** Live rooms and the home page's banner. */
@Singleton
class LiveRepository @Inject constructor(private val api: UserApi) : BaseRepository() {
    suspend fun homeBanner(): ApiResult<HomeBanner?> = safeApiCall { api.homeBanner() }

    suspend fun liveHome(category: String = "", page: Int = 1): ApiResult<PageResult<Room>?> =
        safeApiCall { api.liveHome(category, page) }
}

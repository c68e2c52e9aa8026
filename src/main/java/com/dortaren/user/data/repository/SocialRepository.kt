package com.dortaren.user.data.repository

import com.dortaren.core.model.PageResult
import com.dortaren.core.model.RelationUser
import com.dortaren.core.network.ApiResult
import com.dortaren.core.network.BaseRepository
import com.dortaren.user.data.remote.UserApi
import javax.inject.Inject
import javax.inject.Singleton

/** Contacts: the users who follow each other with the signed-in user. */
@Singleton
class SocialRepository @Inject constructor(private val api: UserApi) : BaseRepository() {
    suspend fun mutual(cursor: String? = null, limit: Int = 50): ApiResult<PageResult<RelationUser>?> =
        safeApiCall { api.mutual(cursor, limit) }
}

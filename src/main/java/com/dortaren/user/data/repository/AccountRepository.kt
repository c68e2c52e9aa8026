package com.dortaren.user.data.repository

import com.dortaren.core.config.BrandNameStore
import com.dortaren.core.model.Bootstrap
import com.dortaren.core.model.ProfileUpdateReq
import com.dortaren.core.model.UserProfile
import com.dortaren.core.network.ApiResult
import com.dortaren.core.network.BaseRepository
import com.dortaren.user.data.remote.UserApi
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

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

    suspend fun logout(): ApiResult<Unit?> = safeApiCall { api.logout() }

    suspend fun updateProfile(req: ProfileUpdateReq): ApiResult<UserProfile?> = safeApiCall { api.updateProfile(req) }

    /** Uploads an image of [type] for [scene]; the reply maps "url" to where it is served. */
    suspend fun uploadImage(bytes: ByteArray, type: String, scene: String): ApiResult<Map<String, String>?> {
        val file = MultipartBody.Part.createFormData("file", "image", bytes.toRequestBody(type.toMediaTypeOrNull()))
        return safeApiCall { api.uploadImage(file, scene.toRequestBody("text/plain".toMediaTypeOrNull())) }
    }
}

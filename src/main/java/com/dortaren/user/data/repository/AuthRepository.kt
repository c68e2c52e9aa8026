package com.dortaren.user.data.repository

import com.dortaren.core.model.Captcha
import com.dortaren.core.model.LoginResult
import com.dortaren.core.model.UserLoginReq
import com.dortaren.core.model.UserProfile
import com.dortaren.core.model.WalletBalance
import com.dortaren.core.network.ApiResult
import com.dortaren.core.network.BaseRepository
import com.dortaren.user.data.remote.UserApi
import javax.inject.Inject
import javax.inject.Singleton

/** Sign-in: the captcha, the phone login and what the session's user is built from. */
@Singleton
class AuthRepository @Inject constructor(private val api: UserApi) : BaseRepository() {
    /** An image captcha (puzzle 0: not the slider). */
    suspend fun captcha(): ApiResult<Captcha?> = safeApiCall { api.captcha(0) }

    suspend fun login(req: UserLoginReq): ApiResult<LoginResult?> = safeApiCall { api.login(req) }

    suspend fun profile(): ApiResult<UserProfile?> = safeApiCall { api.profile() }

    suspend fun walletBalance(): ApiResult<WalletBalance?> = safeApiCall { api.walletBalance() }
}

package com.dortaren.user.data.repository

import com.dortaren.core.model.ChatMessage
import com.dortaren.core.model.DanmakuReq
import com.dortaren.core.model.PageResult
import com.dortaren.core.model.RelationUser
import com.dortaren.core.model.RtcJoin
import com.dortaren.core.network.ApiResult
import com.dortaren.core.network.BaseRepository
import com.dortaren.user.data.remote.UserApi
import javax.inject.Inject
import javax.inject.Singleton

/** Contacts: the users who follow each other with the signed-in user; chats and calls with them. */
@Singleton
class SocialRepository @Inject constructor(private val api: UserApi) : BaseRepository() {
    suspend fun mutual(cursor: String? = null, limit: Int = 50): ApiResult<PageResult<RelationUser>?> =
        safeApiCall { api.mutual(cursor, limit) }

    suspend fun messages(uid: String): ApiResult<List<ChatMessage>?> = safeApiCall { api.chatMessages(uid) }

    suspend fun sendMessage(uid: String, content: String): ApiResult<ChatMessage?> =
        safeApiCall { api.sendChatMessage(uid, DanmakuReq(content)) }

    suspend fun startCall(uid: String, type: String): ApiResult<RtcJoin?> = safeApiCall { api.startCall(uid, type) }

    /** Ends the call on [channel]; the result is its length in seconds. */
    suspend fun endCall(channel: String): ApiResult<Long?> = safeApiCall { api.endCall(channel) }
}

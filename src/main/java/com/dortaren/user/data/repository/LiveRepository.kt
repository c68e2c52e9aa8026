/*
 * Wraps each live-room and home-banner call of the user API in safeApiCall, so callers get back an
 * ApiResult. Some calls build their request here: danmaku text goes into a DanmakuReq, watch time
 * into a string map, room opening into a title and category map, and each gift send gets a fresh
 * random request id.
 */
package com.dortaren.user.data.repository

import com.dortaren.core.model.DanmakuReq
import com.dortaren.core.model.EnterRoomResult
import com.dortaren.core.model.Gift
import com.dortaren.core.model.HomeBanner
import com.dortaren.core.model.LiveChannel
import com.dortaren.core.model.PageResult
import com.dortaren.core.model.Room
import com.dortaren.core.model.SendGiftReq
import com.dortaren.core.model.WalletBalance
import com.dortaren.core.network.ApiResult
import com.dortaren.core.network.BaseRepository
import com.dortaren.user.data.remote.UserApi
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/** Live rooms and the home page's banner. */
@Singleton
class LiveRepository @Inject constructor(private val api: UserApi) : BaseRepository() {
    /**
     * Returns the raw banner; HomeViewModel drops its items when the banner is not enabled.
     */
    suspend fun homeBanner(): ApiResult<HomeBanner?> = safeApiCall { api.homeBanner() }

    /**
     * With the defaults, the first page is requested with an empty category.
     */
    suspend fun liveHome(category: String = "", page: Int = 1): ApiResult<PageResult<Room>?> =
        safeApiCall { api.liveHome(category, page) }

    suspend fun liveTypes(): ApiResult<List<LiveChannel>?> = safeApiCall { api.liveTypes() }

    suspend fun enterRoom(roomId: String): ApiResult<EnterRoomResult?> = safeApiCall { api.enterRoom(roomId) }

    suspend fun danmaku(roomId: String, content: String): ApiResult<Unit?> =
        safeApiCall { api.danmaku(roomId, DanmakuReq(content)) }

    /**
     * The seconds are sent as a decimal string under the key watchSeconds, so 95 becomes "95".
     */
    suspend fun exitReport(roomId: String, watchedSeconds: Long): ApiResult<Unit?> =
        safeApiCall { api.exitReport(roomId, mapOf("watchSeconds" to watchedSeconds.toString())) }

    suspend fun giftList(): ApiResult<List<Gift>?> = safeApiCall { api.giftList() }

    /** One of [gift] to the room's anchor; the reply is the sender's new balance. */
    suspend fun sendGift(roomId: String, gift: Gift): ApiResult<WalletBalance?> =
        safeApiCall { api.sendGift(SendGiftReq(roomId = roomId, giftCode = gift.giftCode, requestId = UUID.randomUUID().toString())) }

    /** Opens a room with the signed-in user as its anchor. */
    suspend fun openRoom(title: String, category: String): ApiResult<Room?> =
        safeApiCall { api.openRoom(mapOf("title" to title, "category" to category)) }
}

/*
 * Stands in for the backend's live rooms: rooms kept in memory, listed by category and page; their
 * categories; entering a room (CDN sources on this stub, or RTC join data for a room whose anchor
 * streams over RTC, a publisher's for that anchor); danmaku and gifts pushed to the room's /ws/live
 * sockets; the gift catalog and sending a gift from the sender's diamonds; exit reports; opening a
 * room with the caller as its anchor; and, for tests, a kick and an anchor's stop.
 */
package com.dortaren.stub

import com.dortaren.core.model.DanmakuReq
import com.dortaren.core.model.EnterRoomResult
import com.dortaren.core.model.Gift
import com.dortaren.core.model.LiveChannel
import com.dortaren.core.model.LiveSource
import com.dortaren.core.model.PageResult
import com.dortaren.core.model.Room
import com.dortaren.core.model.RtcJoin
import com.dortaren.core.model.SendGiftReq
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

val StubServer.rooms: CopyOnWriteArrayList<Room> get() = area("rooms") { CopyOnWriteArrayList<Room>() }

val StubServer.liveTypes: CopyOnWriteArrayList<LiveChannel>
    get() = area("liveTypes") { CopyOnWriteArrayList(listOf(LiveChannel("party", "派对"), LiveChannel("music", "音乐"))) }

val StubServer.gifts: CopyOnWriteArrayList<Gift>
    get() = area("gifts") {
        CopyOnWriteArrayList(listOf(
            Gift(id = "1", giftCode = "G_ROSE", name = "玫瑰", diamondPrice = 10),
            Gift(id = "2", giftCode = "G_ROCKET", name = "火箭", diamondPrice = 500),
        ))
    }

/** Ids of rooms whose anchor streams over RTC; the other rooms play from CDN sources. */
val StubServer.rtcRooms: MutableSet<String> get() = area("rtcRooms") { ConcurrentHashMap.newKeySet<String>() }

class ExitReport(val roomId: String, val uid: Long?, val body: Map<String, String>)

val StubServer.exitReports: CopyOnWriteArrayList<ExitReport> get() = area("exitReports") { CopyOnWriteArrayList<ExitReport>() }

/** Paths of the CDN files players asked for; the stub holds no media, so each answers 404. */
val StubServer.cdnFetches: CopyOnWriteArrayList<String> get() = area("cdnFetches") { CopyOnWriteArrayList<String>() }

private val StubServer.giftSeq: AtomicLong get() = area("giftSeq") { AtomicLong() }

private const val PAGE_SIZE = 20

private fun StubServer.liveRoom(id: String): Room? = rooms.firstOrNull { it.roomId == id && it.status == "live" }

/** The caller, or null for a guest (no Authorization header). */
private fun StubCall.caller(): StubServer.StubUser? = if (request.getHeader("Authorization") != null) user() else null

/** Kicks [uid] out of room [roomId]: its sockets in that room get `kicked`; returns how many did. */
fun StubServer.kick(roomId: String, uid: Long): Int =
    push("/ws/live", "kicked", buildJsonObject { put("roomId", roomId); put("uid", uid) }) { it.roomId == roomId && it.uid == uid }

/** The anchor of [roomId] stops: the room ends and its sockets get `anchor_left`. */
fun StubServer.endLive(roomId: String) {
    val room = liveRoom(roomId) ?: return
    rooms[rooms.indexOf(room)] = room.copy(status = "ended")
    push("/ws/live", "anchor_left", buildJsonObject { put("roomId", roomId) }) { it.roomId == roomId }
}

fun StubServer.installLive() {
    route("GET", "/api/v1/live/home") { call ->
        val category = call.query("category").orEmpty()
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val matching = rooms.filter { it.status == "live" && (category.isEmpty() || it.category == category) }
        val items = matching.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        okOf(PageResult(items = items, hasMore = page * PAGE_SIZE < matching.size, total = matching.size))
    }
    route("GET", "/api/v1/live/types") { okOf(liveTypes.toList()) }
    route("POST", "/api/v1/live/rooms/{roomId}/enter") { call ->
        val me = call.caller()
        val room = liveRoom(call.params.getValue("roomId")) ?: return@route fail(4004, "直播已结束")
        val rtc = if (room.roomId !in rtcRooms) null else RtcJoin(
            appId = "stub-rtc",
            channel = "room_${room.roomId}",
            account = me?.uid?.toString() ?: "guest",
            role = if (me != null && me.uid.toString() == room.anchorId) "PUBLISHER" else "AUDIENCE",
            token = "rtc-${room.roomId}-${me?.uid ?: 0}",
            ttlSeconds = 3600,
        )
        val sources = if (rtc != null) emptyList() else listOf(
            LiveSource(name = "主线路", cdn = "stub", protocol = "flv", url = "${url}live/${room.roomId}.flv", order = 0, primary = true),
            LiveSource(name = "备用线路", cdn = "stub", protocol = "flv", url = "${url}live/${room.roomId}_b.flv", order = 1),
        )
        okOf(EnterRoomResult(
            title = room.title, anchorName = room.anchorName, coverUrl = room.coverUrl, onlineCount = room.onlineCount,
            status = room.status, chargeMode = room.chargeMode, unlocked = true,
            liveMode = if (rtc != null) "RTC" else "CDN", sources = sources, rtc = rtc,
        ))
    }
    route("GET", "/live/{file}", StubServer.Sign.NONE) { call ->
        cdnFetches += call.path
        MockResponse().setResponseCode(404)
    }
    route("POST", "/api/v1/live/rooms/{roomId}/danmaku") { call ->
        val me = call.user()
        val room = liveRoom(call.params.getValue("roomId")) ?: return@route fail(4004, "直播已结束")
        val content = call.body<DanmakuReq>().content.trim()
        if (content.isEmpty()) return@route fail(4001, "内容不能为空")
        push("/ws/live", "danmaku", buildJsonObject {
            put("uid", me.uid); put("senderName", me.nickname); put("content", content)
        }) { it.roomId == room.roomId }
        ok()
    }
    route("POST", "/api/v1/live/rooms/{roomId}/exit-report") { call ->
        val me = call.caller()
        val id = call.params.getValue("roomId")
        exitReports += ExitReport(id, me?.uid, call.body<Map<String, String>>())
        ok()
    }
    route("GET", "/api/v1/gift/list") { okOf(gifts.filter { it.onShelf }) }
    route("POST", "/api/v1/gift/send") { call ->
        val me = call.user()
        val req = call.body<SendGiftReq>()
        val room = liveRoom(req.roomId) ?: return@route fail(4004, "直播已结束")
        val gift = gifts.firstOrNull { it.giftCode == req.giftCode && it.onShelf } ?: return@route fail(4002, "礼物不存在")
        if (req.quantity < 1) return@route fail(4001, "数量无效")
        val cost = gift.diamondPrice * req.quantity
        var paid = false
        balances.compute(me.uid) { _, have -> if ((have ?: 0L) >= cost) (have!! - cost).also { paid = true } else have }
        if (!paid) return@route fail(3001, "钻石余额不足")
        push("/ws/live", "gift", buildJsonObject {
            put("giftCode", gift.giftCode); put("giftName", gift.name); put("senderName", me.nickname)
            put("count", req.quantity); put("seq", giftSeq.incrementAndGet())
        }) { it.roomId == room.roomId }
        okOf(walletOf(me.uid))
    }
    route("POST", "/api/v1/live/open") { call ->
        val me = call.user()
        val body = call.body<Map<String, String>>()
        val title = body["title"].orEmpty().trim()
        val category = body["category"].orEmpty()
        if (title.isEmpty()) return@route fail(4001, "请填写标题")
        if (liveTypes.none { it.code == category }) return@route fail(4001, "请选择分类")
        val room = synchronized(rooms) {
            val id = (rooms.maxOfOrNull { it.roomId.toLongOrNull() ?: 0L } ?: 1000L) + 1
            Room(roomId = id.toString(), anchorId = me.uid.toString(), anchorName = me.nickname, title = title, category = category)
                .also { rtcRooms += it.roomId; rooms += it }
        }
        okOf(room)
    }
}

/*
 * Stands in for the backend's follow graph, chats and calls: who follows whom, and the mutual
 * follows a user's contacts list shows; the messages of each pair of users, each one pushed to the
 * receiver's /ws/notify socket as a "chat" event; calls started on an RTC channel and ended with
 * their real length.
 */
package com.dortaren.stub

import com.dortaren.core.model.ChatMessage
import com.dortaren.core.model.DanmakuReq
import com.dortaren.core.model.PageResult
import com.dortaren.core.model.RelationUser
import com.dortaren.core.model.RtcJoin
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/** (follower uid, followed uid) pairs. */
val StubServer.follows: MutableSet<Pair<Long, Long>> get() = area("follows") { ConcurrentHashMap.newKeySet<Pair<Long, Long>>() }

/** The messages of each pair of users (smaller uid first), oldest first. */
val StubServer.chats: ConcurrentHashMap<Pair<Long, Long>, CopyOnWriteArrayList<ChatMessage>>
    get() = area("chats") { ConcurrentHashMap<Pair<Long, Long>, CopyOnWriteArrayList<ChatMessage>>() }

/** A call from [caller] to [callee] on [channel]; [endedAt] is 0 while it goes on. */
class StubPhoneCall(val channel: String, val caller: Long, val callee: Long, val type: String, val startedAt: Long) {
    @Volatile var endedAt = 0L
    val seconds: Long get() = (endedAt - startedAt) / 1000
}

/** Calls by channel. */
val StubServer.calls: ConcurrentHashMap<String, StubPhoneCall> get() = area("calls") { ConcurrentHashMap<String, StubPhoneCall>() }

private val StubServer.nextId: AtomicLong get() = area("socialIds") { AtomicLong(1) }

fun StubServer.befriend(a: Long, b: Long) {
    follows += a to b
    follows += b to a
}

private fun pairOf(a: Long, b: Long) = minOf(a, b) to maxOf(a, b)

/** Stores a message from [from] to [to] and pushes it to [to]'s notify sockets. */
fun StubServer.sendChat(from: Long, to: Long, content: String): ChatMessage {
    val message = ChatMessage(nextId.getAndIncrement(), from.toString(), to.toString(), content, System.currentTimeMillis())
    chats.getOrPut(pairOf(from, to)) { CopyOnWriteArrayList() } += message
    push("/ws/notify", "chat", json.encodeToJsonElement(message).jsonObject) { it.uid == to }
    return message
}

fun StubServer.installSocial() {
    route("GET", "/api/v1/social/mutual") { call ->
        val me = call.user().uid
        val items = follows.filter { it.first == me && (it.second to me) in follows }
            .mapNotNull { users[it.second] }
            .map { RelationUser(uid = it.uid.toString(), nickname = it.nickname, following = true, mutual = true) }
        okOf(PageResult(items = items, total = items.size))
    }
    route("GET", "/api/v1/chat/{uid}/messages") { call ->
        val partner = call.params.getValue("uid").toLongOrNull() ?: return@route fail(404, "用户不存在")
        okOf(chats[pairOf(call.user().uid, partner)].orEmpty().toList())
    }
    route("POST", "/api/v1/chat/{uid}/messages") { call ->
        val me = call.user().uid
        val partner = call.params.getValue("uid").toLongOrNull()?.takeIf { users.containsKey(it) } ?: return@route fail(404, "用户不存在")
        okOf(sendChat(me, partner, call.body<DanmakuReq>().content))
    }
    route("POST", "/api/v1/call/{uid}/start") { call ->
        val me = call.user().uid
        val partner = call.params.getValue("uid").toLongOrNull()?.takeIf { users.containsKey(it) } ?: return@route fail(404, "用户不存在")
        val channel = "call-${nextId.getAndIncrement()}"
        val now = System.currentTimeMillis()
        calls[channel] = StubPhoneCall(channel, me, partner, call.query("type") ?: "video", now)
        okOf(RtcJoin(appId = CALL_RTC_APP_ID, channel = channel, account = me.toString(), role = "PUBLISHER", token = "$channel-$me",
            ttlSeconds = 3600, expiresAt = now / 1000 + 3600))
    }
    route("POST", "/api/v1/call/{channel}/end") { call ->
        val me = call.user().uid
        val c = calls[call.params.getValue("channel")]?.takeIf { me == it.caller || me == it.callee } ?: return@route fail(404, "通话不存在")
        if (c.endedAt == 0L) c.endedAt = System.currentTimeMillis()
        okOf(c.seconds)
    }
}

private const val CALL_RTC_APP_ID = "stub-rtc-app"

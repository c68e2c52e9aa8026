/*
 * Stands in for the backend's account endpoints the MINE tab reaches: logout, the profile update,
 * image uploads (kept in memory and served back by URL) and each user's wallet ledger.
 */
package com.dortaren.stub

import com.dortaren.core.model.LedgerItem
import com.dortaren.core.model.PageResult
import com.dortaren.core.model.ProfileUpdateReq
import com.dortaren.core.model.UserProfile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/** Uids that logged out, in order. */
val StubServer.logouts: MutableList<Long> get() = area("logouts") { CopyOnWriteArrayList<Long>() }

/** Stored upload name (`<id>.<ext>`) → content type and bytes. */
val StubServer.uploads: ConcurrentHashMap<String, Pair<String, ByteArray>> get() = area("uploads") { ConcurrentHashMap<String, Pair<String, ByteArray>>() }

/** uid → that user's ledger entries, in any order. */
val StubServer.ledgers: ConcurrentHashMap<Long, MutableList<LedgerItem>> get() = area("ledgers") { ConcurrentHashMap<Long, MutableList<LedgerItem>>() }

fun StubServer.installAccount() {
    route("POST", "/api/v1/auth/logout") { call ->
        logouts += call.user().uid
        ok()
    }
    route("PUT", "/api/v1/user/profile") { call ->
        val user = call.user()
        val req = call.body<ProfileUpdateReq>()
        req.nickname?.let { user.nickname = it }
        req.avatar?.let { user.avatar = it }
        okOf(UserProfile(uid = user.uid.toString(), phone = user.phone, nickname = user.nickname, avatar = user.avatar))
    }
    route("POST", "/api/v1/user/uploads/image") { call ->
        call.user()
        val boundary = call.request.getHeader("Content-Type").orEmpty().substringAfter("boundary=", "")
        if (boundary.isEmpty()) return@route fail(400, "缺少文件")
        var file: Pair<String, ByteArray>? = null
        MultipartReader(Buffer().write(call.bodyBytes), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                if ("name=\"file\"" in part.headers["Content-Disposition"].orEmpty()) {
                    file = (part.headers["Content-Type"] ?: "image/png") to part.body.readByteArray()
                }
            }
        }
        val (type, bytes) = file ?: return@route fail(400, "缺少文件")
        val name = "${uploads.size + 1}.${type.substringAfter('/')}"
        uploads[name] = type to bytes
        ok(buildJsonObject { put("url", "${url}uploads/$name") })
    }
    route("GET", "/uploads/{name}", StubServer.Sign.NONE) { call ->
        val (type, bytes) = uploads[call.params.getValue("name")] ?: return@route fail(404, "not found", 404)
        MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }
    route("GET", "/api/v1/wallet/ledger") { call ->
        val bizType = call.query("bizType")
        val from = call.query("cursor")?.toIntOrNull() ?: 0
        val limit = call.query("limit")?.toIntOrNull() ?: 20
        val all = ledgers[call.user().uid].orEmpty().filter { bizType == null || it.type == bizType }.sortedByDescending { it.createdAt }
        val page = all.drop(from).take(limit)
        val more = from + page.size < all.size
        okOf(PageResult(items = page, nextCursor = if (more) "${from + page.size}" else null, hasMore = more, total = all.size))
    }
}

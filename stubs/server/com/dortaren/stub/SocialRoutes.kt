/*
 * Stands in for the backend's follow graph: who follows whom, and the mutual follows a user's
 * contacts list shows.
 */
package com.dortaren.stub

import com.dortaren.core.model.PageResult
import com.dortaren.core.model.RelationUser
import java.util.concurrent.ConcurrentHashMap

/** (follower uid, followed uid) pairs. */
val StubServer.follows: MutableSet<Pair<Long, Long>> get() = area("follows") { ConcurrentHashMap.newKeySet<Pair<Long, Long>>() }

fun StubServer.befriend(a: Long, b: Long) {
    follows += a to b
    follows += b to a
}

fun StubServer.installSocial() {
    route("GET", "/api/v1/social/mutual") { call ->
        val me = call.user().uid
        val items = follows.filter { it.first == me && (it.second to me) in follows }
            .mapNotNull { users[it.second] }
            .map { RelationUser(uid = it.uid.toString(), nickname = it.nickname, following = true, mutual = true) }
        okOf(PageResult(items = items, total = items.size))
    }
}

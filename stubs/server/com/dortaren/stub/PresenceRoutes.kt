/*
 * Stands in for the backend's presence endpoint: a signed-in user's ping marks them online and
 * tells the app when to ping again.
 */
package com.dortaren.stub

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** uid → time of the last ping (ms). */
val StubServer.lastPings: ConcurrentHashMap<Long, Long>
    get() = area("presence") { ConcurrentHashMap<Long, Long>() }

fun StubServer.installPresence() {
    route("POST", "/api/v1/presence/ping") { call ->
        val now = System.currentTimeMillis()
        lastPings[call.user().uid] = now
        ok(buildJsonObject { put("online", true); put("serverTime", now); put("nextPingSeconds", 60) })
    }
}

/*
 * Stands in for the backend's two WebSockets, /ws/live?roomId= (a room) and /ws/notify (the
 * signed-in account): the handshake is authenticated like any call, and the server side can push a
 * {"type","data"} event to the sockets that match.
 */
package com.dortaren.stub

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

/** An open socket: its path, the caller (null for a guest on /ws/live) and the room it watches. */
class StubSocket(val path: String, val uid: Long?, val roomId: String?, val socket: WebSocket)

val StubServer.sockets: CopyOnWriteArrayList<StubSocket>
    get() = area("sockets") { CopyOnWriteArrayList<StubSocket>() }

/** Sends one event to every open socket on [path] that [where] accepts; returns how many got it. */
fun StubServer.push(path: String, type: String, data: JsonObject, where: (StubSocket) -> Boolean = { true }): Int {
    val frame = buildJsonObject { put("type", type); put("data", data) }.toString()
    return sockets.filter { it.path == path && where(it) }.count { it.socket.send(frame) }
}

internal fun StubServer.installSockets() {
    for (path in listOf("/ws/live", "/ws/notify")) {
        route("GET", path) { call ->
            val uid = if (path == "/ws/notify" || call.request.getHeader("Authorization") != null) call.user().uid else null
            MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                private var entry: StubSocket? = null
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    entry = StubSocket(path, uid, call.query("roomId"), webSocket).also { sockets += it }
                }
                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    sockets.remove(entry)
                    webSocket.close(code, null)
                }
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    sockets.remove(entry)
                }
            })
        }
    }
}

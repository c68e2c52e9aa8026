/*
 * One WebSocket to a request, read as a cold flow of WsEvent: collecting opens the socket,
 * each {"type":..,"data":{..}} text frame becomes an event, and cancelling closes it.
 */
package com.dortaren.core.network

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class SocketConnection(
    private val client: OkHttpClient,
    private val request: Request,
    private val json: Json,
) {
    /** Events as they arrive; the flow ends when the server closes and fails when the socket does. */
    fun events(): Flow<WsEvent> = callbackFlow {
        val socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                // Frames that are not an event object are skipped.
                decode(text)?.let { trySend(it) }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
                channel.close()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                channel.close(t)
            }
        })
        awaitClose { socket.close(1000, null) }
    }

    private fun decode(text: String): WsEvent? = runCatching {
        val obj = json.parseToJsonElement(text).jsonObject
        val type = obj["type"]?.jsonPrimitive?.contentOrNull ?: return null
        WsEvent(type, obj["data"] as? JsonObject ?: JsonObject(emptyMap()))
    }.getOrNull()
}

/*
 * Stands in for the DortaRen backend: an okhttp MockWebServer on 127.0.0.1 with a Dispatcher over
 * an in-memory state (users, tokens, the runtime endpoint plan, node-failure reports). It checks
 * the signatures the app sends (request signature on every call, ingress signature on the runtime
 * endpoints), issues and checks real HS256 access tokens and one-time refresh tokens, and answers
 * in the app's {"code","msg","data"} envelope. Area files add their routes with
 * `fun StubServer.installX() { route("GET", "/api/v1/...") { call -> ok(...) } }`.
 */
package com.dortaren.stub

import java.io.Closeable
import java.net.InetAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class StubServer(
    val appId: String = APP_ID,
    val signSecret: String = SIGN_SECRET,
) : Closeable {
    val server = MockWebServer()
    val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    class StubUser(val uid: Long, var phone: String, var nickname: String, var disabled: Boolean = false, var avatar: String = "", var inviteCode: String = "")

    /** One node of the runtime endpoint plan, as the backend sends it. */
    @Serializable
    data class StubNode(
        val nodeCode: String,
        val scheme: String = "http",
        val host: String = "127.0.0.1",
        val port: Int = 0,
        val pathPrefix: String = "",
        val baseUrl: String = "",
        val priority: Int = 100,
    )

    /** A rejected call: thrown by checks, answered as [response]. */
    class Reject(val response: MockResponse) : RuntimeException()

    /** NONE: a plain fetch that the app does not sign (a CDN file the player reads). */
    enum class Sign { REQUEST, INGRESS, NONE }

    private class Route(val method: String, val segments: List<String>, val sign: Sign, val handler: (StubCall) -> MockResponse)

    private val routes = CopyOnWriteArrayList<Route>()
    private val tokenKey = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val refreshTokens = ConcurrentHashMap<String, Long>()
    private val nonces: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val nextUid = AtomicLong(10001)
    private val areas = ConcurrentHashMap<String, Any>()

    val users = ConcurrentHashMap<Long, StubUser>()
    val plan = CopyOnWriteArrayList<StubNode>()
    @Volatile var planVersion = 1
    /** Node-failure records the app reported. */
    val failureReports = CopyOnWriteArrayList<JsonObject>()
    val refreshCount = AtomicInteger()
    /** A node that is down answers every request with 503. */
    @Volatile var down = false

    val url: String get() = "http://127.0.0.1:${server.port}/"
    val port: Int get() = server.port

    init {
        installRuntime()
        installSockets()
    }

    fun start(port: Int = 18765): StubServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        if (plan.isEmpty()) plan += StubNode("stub-${server.port}", port = server.port)
        return this
    }

    override fun close() = server.shutdown()

    /** Adds a route; `{name}` segments match any one segment and land in [StubCall.params]. */
    fun route(method: String, path: String, sign: Sign = Sign.REQUEST, handler: (StubCall) -> MockResponse) {
        routes += Route(method, path.trim('/').split('/'), sign, handler)
    }

    /** In-memory state of an area file, made on first use: `val StubServer.rooms get() = area("rooms") { ... }`. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> area(key: String, init: () -> T): T = areas.getOrPut(key, init) as T

    fun addUser(phone: String, nickname: String = "用户${phone.takeLast(4)}"): StubUser =
        StubUser(nextUid.getAndIncrement(), phone, nickname).also { users[it.uid] = it }

    // ---------- envelope ----------

    fun ok(data: JsonElement? = null): MockResponse = envelope(0, "ok", data)
    inline fun <reified T> okOf(value: T): MockResponse = ok(json.encodeToJsonElement(value))
    fun fail(code: Int, msg: String, http: Int = 200): MockResponse = envelope(code, msg, null).setResponseCode(http)

    private fun envelope(code: Int, msg: String, data: JsonElement?) = MockResponse()
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(json.encodeToString(buildJsonObject {
            put("code", code)
            put("msg", msg)
            data?.let { put("data", it) }
        }))

    // ---------- tokens ----------

    /** A new access JWT (HS256, `uid`/`exp`) and a one-time refresh token for [uid]. */
    fun issueTokens(uid: Long, accessTtlSeconds: Long = 7200): Pair<String, String> {
        val head = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = b64("""{"uid":$uid,"exp":${now() + accessTtlSeconds}}""".toByteArray())
        val refresh = hex(ByteArray(24).also { SecureRandom().nextBytes(it) })
        refreshTokens[refresh] = uid
        return "$head.$body.${b64(hmac(tokenKey, "$head.$body"))}" to refresh
    }

    /** The user the access token names; 2007 when it is not ours, 2008 when it has expired, 2011 when disabled. */
    fun userOf(authorization: String?): StubUser {
        val parts = authorization?.removePrefix("Bearer ")?.trim().orEmpty().split('.')
        if (parts.size != 3 || b64(hmac(tokenKey, "${parts[0]}.${parts[1]}")) != parts[2]) throw Reject(fail(2007, "登录凭证无效"))
        val claims = json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject
        if (claims.getValue("exp").jsonPrimitive.long <= now()) throw Reject(fail(2008, "登录已过期"))
        val user = users[claims.getValue("uid").jsonPrimitive.long] ?: throw Reject(fail(2007, "用户不存在"))
        if (user.disabled) throw Reject(fail(2011, "账号已被禁用"))
        return user
    }

    // ---------- dispatch ----------

    private fun handle(request: RecordedRequest): MockResponse {
        if (down) return MockResponse().setResponseCode(503)
        val rawPath = request.requestUrl!!.encodedPath
        // Nodes served under a path prefix reach the same API.
        val prefix = plan.map { it.pathPrefix.trim('/') }.firstOrNull { it.isNotEmpty() && rawPath.startsWith("/$it/") }
        val path = if (prefix == null) rawPath else rawPath.removePrefix("/$prefix")
        val segments = path.trim('/').split('/')
        for (route in routes) {
            if (route.method != request.method || route.segments.size != segments.size) continue
            val params = HashMap<String, String>()
            val hit = route.segments.indices.all { i ->
                val s = route.segments[i]
                if (s.startsWith("{")) { params[s.trim('{', '}')] = segments[i]; true } else s == segments[i]
            }
            if (!hit) continue
            val call = StubCall(this, request, path, params)
            return try {
                if (route.sign == Sign.REQUEST) checkRequestSign(call) else if (route.sign == Sign.INGRESS) checkIngressSign(call)
                route.handler(call)
            } catch (r: Reject) {
                r.response
            }
        }
        return fail(404, "not found", 404)
    }

    /** As DortaRenRequestSigner: appId, METHOD, encoded path, query, timestamp, nonce, body SHA-256. */
    private fun checkRequestSign(call: StubCall) {
        if (signSecret.isBlank()) return
        val r = call.request
        val ts = fresh(r.getHeader("X-Timestamp"))
        val nonce = r.getHeader("X-Nonce").orEmpty()
        if (nonce.isEmpty() || !nonces.add(nonce)) throw Reject(fail(1003, "重复请求", 403))
        val type = r.getHeader("Content-Type").orEmpty().substringBefore(';').trim().lowercase()
        val signsBody = type.startsWith("application/") && "json" in type.substringAfter('/') && call.bodyBytes.size <= 256 * 1024
        val bodyHash = hex(MessageDigest.getInstance("SHA-256").digest(if (signsBody) call.bodyBytes else ByteArray(0)))
        val canonical = listOf(appId, r.method!!.uppercase(), r.requestUrl!!.encodedPath, r.requestUrl!!.encodedQuery ?: "", ts, nonce, bodyHash)
            .joinToString("\n")
        if (hex(hmac(signSecret.toByteArray(), canonical)) != r.getHeader("X-Sign")) throw Reject(fail(1003, "签名校验失败", 403))
    }

    /** As the registry and reporter sign: appId, API path (no node prefix), timestamp. */
    private fun checkIngressSign(call: StubCall) {
        if (signSecret.isBlank()) return
        val ts = fresh(call.request.getHeader("X-Timestamp"))
        if (hex(hmac(signSecret.toByteArray(), "$appId\n${call.path}\n$ts")) != call.request.getHeader("X-Sign")) {
            throw Reject(fail(1003, "签名校验失败", 403))
        }
    }

    private fun fresh(ts: String?): String {
        val t = ts?.toLongOrNull() ?: throw Reject(fail(1003, "缺少时间戳", 403))
        if (abs(now() - t) > 300) throw Reject(fail(1003, "时间戳过期", 403))
        return ts
    }

    // ---------- runtime plan, node failures, refresh ----------

    private fun installRuntime() {
        route("GET", "/api/v1/runtime/endpoints", Sign.INGRESS) {
            ok(buildJsonObject {
                put("source", "stub")
                put("version", planVersion)
                put("refreshAfterSeconds", 300)
                put("count", plan.size)
                put("endpoints", json.encodeToJsonElement(plan.toList()))
                put("strictNodeHealth", true)
                put("reportEnabled", true)
            })
        }
        route("POST", "/api/v1/runtime/node-failures", Sign.INGRESS) { call ->
            call.bodyJson().getValue("stats").jsonArray.forEach { failureReports += it.jsonObject }
            ok()
        }
        route("POST", "/api/v1/auth/refresh") { call ->
            val uid = refreshTokens.remove(call.bodyJson()["refreshToken"]?.jsonPrimitive?.content)
            val user = uid?.let { users[it] } ?: return@route fail(2007, "登录已失效，请重新登录")
            if (user.disabled) return@route fail(2011, "账号已被禁用")
            refreshCount.incrementAndGet()
            val (access, refresh) = issueTokens(user.uid)
            ok(buildJsonObject { put("accessToken", access); put("refreshToken", refresh) })
        }
    }

    companion object {
        const val APP_ID = "dortaren-user"
        const val SIGN_SECRET = "dortaren-local-sign"

        private fun now() = System.currentTimeMillis() / 1000L
        private fun hmac(key: ByteArray, data: String): ByteArray =
            Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data.toByteArray())
        private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
        private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
    }
}

/** One request as a route sees it: [path] without any node prefix, path [params], body and caller. */
class StubCall(val server: StubServer, val request: RecordedRequest, val path: String, val params: Map<String, String>) {
    val bodyBytes: ByteArray = request.body.snapshot().toByteArray()

    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    fun bodyJson(): JsonObject = server.json.parseToJsonElement(String(bodyBytes).ifBlank { "{}" }).jsonObject
    inline fun <reified T> body(): T = server.json.decodeFromString(String(bodyBytes))

    /** The signed-in caller; a missing, foreign, expired or disabled token rejects the call. */
    fun user(): StubServer.StubUser = server.userOf(request.getHeader("Authorization"))
}

/*
 * Keeps an ordered chain of ingress endpoints, picks the one requests should use, and replaces the
 * chain with a plan fetched from the endpoints themselves. bootstrap must run first: it merges the
 * seeds and the stored chain, and both active() and refresh() depend on that, with active()
 * calling it on demand and refresh() returning false without it. markFailure and markSuccess move
 * the shared activeIndex, and refresh resets it to the head of a new chain. Every chain change
 * goes through applyCandidates, which republishes the candidates and current flows and the TLS
 * pins.
 */
package com.dortaren.core.network

import android.security.NetworkSecurityPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 运行时接入点注册表 + 选线（动态配置下发 + 故障转移）。
 *
 *   ① bootstrap()      初始化候选链：内置种子 ∪ 上次缓存（按 baseUrl 去重，种子优先）。
 *   ② refresh()        依次从候选端点拉取动态配置（RuntimeEndpointPlanDto）：
 *                      有序端点链 + 策略参数 + 节点 TLS 指纹；任一端点拉取成功即替换并持久化。
 *   ③ active()         返回当前使用端点。
 *   ④ markFailure()    失败累计达阈值即切换到下一端点。
 *   ⑤ markSuccess()    成功即记住当前可用节点。
 *   ⑥ policy           下发的策略参数（严格节点健康门槛、上报开关）。
 *
 * 端点可用性：https 恒允许，明文 http 须经 NetworkSecurityPolicy 放行。
 */
@Singleton
class EndpointRegistry @Inject constructor(
    private val appMeta: AppMeta,
    private val store: EndpointStore,
    private val policy: EndpointPolicy,
    private val reporter: EndpointFailureReporter,
    private val regionResolver: RegionResolver,
) {
    /**
     * Lets only one refresh fetch and apply a plan at a time; bootstrap uses synchronized on the
     * instance instead.
     */
    private val mutex = Mutex()

    private val _candidates = MutableStateFlow<List<EndpointCandidate>>(emptyList())
    /** 当前候选链（有序列表）。 */
    val candidates: StateFlow<List<EndpointCandidate>> = _candidates.asStateFlow()

    private val _current = MutableStateFlow<EndpointCandidate?>(null)
    /** 当前选中节点。 */
    val current: StateFlow<EndpointCandidate?> = _current.asStateFlow()

    /**
     * Failure counts keyed by nodeCode, while positions in the chain are matched by keyOf
     * (lowercased baseUrl).
     */
    private val failures = ConcurrentHashMap<String, Int>()

    /**
     * Index into _candidates; each reader resets it to 0 when a shorter chain has left it out of
     * range.
     */
    @Volatile private var activeIndex = 0
    @Volatile private var bootstrapped = false
    /**
     * Epoch millis of the last applied plan; 0 makes refreshDue true at once.
     */
    @Volatile private var lastRefreshAt = 0L
    @Volatile private var refreshIntervalSeconds = DEFAULT_REFRESH_SECONDS

    /** 最多尝试次数：候选数，限制在 1..4。 */
    fun maxAttempts(): Int = _candidates.value.size.coerceIn(1, MAX_ATTEMPTS)

    /**
     * 初始化候选链：可用的内置种子在前，可用的缓存为补充；
     * 上次成功的节点排在最前，其余按优先级排序。
     */
    fun bootstrap() {
        // Double-checked: the volatile flag skips the lock once set, and the second check stops
        // two racing callers from both building the chain.
        if (bootstrapped) return
        synchronized(this) {
            if (bootstrapped) return
            // Insertion order is kept, so seeds come first and a cached entry with the same key
            // never replaces a seed.
            val initial = LinkedHashMap<String, EndpointCandidate>()
            appMeta.seedEndpoints.mapNotNull { EndpointCandidate.of(it) }
                .filter { it.usable() }.forEach { initial[keyOf(it)] = it }
            // 缓存条目只补充种子中没有的端点
            val cached = store.loadCandidates().filter { it.usable() }
            cached.forEach { c -> initial.putIfAbsent(keyOf(c), c) }

            val lastGood = store.lastGoodNodeCode()
            // false sorts before true, so the last good node comes first; the sort is stable, so
            // equal priorities keep seed-then-cache order.
            val ordered = initial.values.sortedWith(compareBy({ it.nodeCode != lastGood }, { it.priority }))
            // A stored value above 0 is clamped to 30..3600 (10 becomes 30), while 0 or a negative
            // value falls back to 300.
            refreshIntervalSeconds = store.refreshAfterSeconds().takeIf { it > 0 }?.coerceIn(MIN_REFRESH_SECONDS, MAX_REFRESH_SECONDS) ?: DEFAULT_REFRESH_SECONDS
            lastRefreshAt = store.lastRefreshAt()
            applyCandidates(ordered, persist = false)
            bootstrapped = true
        }
    }

    /** 距上次刷新是否已超过刷新间隔。 */
    fun refreshDue(): Boolean = System.currentTimeMillis() - lastRefreshAt > refreshIntervalSeconds * 1000L

    /** 返回当前使用端点，必要时先初始化候选链。 */
    fun active(): EndpointCandidate? {
        if (!bootstrapped) bootstrap()
        val list = _candidates.value
        if (list.isEmpty()) return null
        // A refresh may have shortened the chain since the index was set, so an out-of-range index
        // starts over at the head.
        if (activeIndex >= list.size) activeIndex = 0
        return list[activeIndex].also { _current.value = it }
    }

    /** 当前候选链快照。 */
    fun snapshot(): List<EndpointCandidate> = _candidates.value

    /** 记录该端点故障；累计达阈值则切换到下一优先端点，供本次后续尝试与后续请求使用。 */
    fun markFailure(endpoint: EndpointCandidate) {
        val score = (failures[endpoint.nodeCode] ?: 0) + 1
        failures[endpoint.nodeCode] = score

        val list = _candidates.value
        // Only a failure on the endpoint now active can move the index; failures on other entries
        // just raise their count.
        val idx = list.indexOfFirst { keyOf(it) == keyOf(endpoint) }
        if (idx >= 0 && idx == activeIndex && score >= FAILOVER_THRESHOLD && list.size > 1) {
            // Wraps around, e.g. with 3 candidates index 2 moves to 0; with a single candidate it
            // never moves.
            activeIndex = (activeIndex + 1) % list.size
            _current.value = list[activeIndex]
        }
    }

    /** 记录端点可用并设为当前端点。 */
    fun markSuccess(endpoint: EndpointCandidate) {
        failures.remove(endpoint.nodeCode)
        val idx = _candidates.value.indexOfFirst { keyOf(it) == keyOf(endpoint) }
        // An endpoint missing from the chain leaves the index where it is but still becomes
        // current and is stored as last good.
        if (idx >= 0) activeIndex = idx
        _current.value = endpoint
        store.saveLastGoodNodeCode(endpoint.nodeCode)
    }

    /**
     * 从候选端点拉取运行时接入点配置（端点链 + 策略参数 + TLS 指纹），
     * 替换候选链并持久化。成功返回 true；全部失败返回 false（保留现有链）。
     * 并发安全：同一时刻只放行一次拉取。
     */
    suspend fun refresh(): Boolean = withContext(Dispatchers.IO) {
        // Without a bootstrapped chain there is nothing to fetch from.
        if (!bootstrapped) return@withContext false
        mutex.withLock {
            for (endpoint in _candidates.value) {
                // Endpoints are tried in chain order; the first plan that yields a usable
                // candidate wins and ends the loop.
                val plan = fetchPlan(endpoint) ?: continue
                val fresh = plan.endpoints.mapNotNull { it.toCandidate() }
                if (fresh.isEmpty()) continue
                // Reset before applyCandidates so current becomes the head of the new chain rather
                // than the old position.
                activeIndex = 0
                applyCandidates(fresh, persist = true)
                policy.update(plan.strictNodeHealth, plan.reportEnabled)
                // Unlike bootstrap, a value of 0 or below is not replaced by the default here: 0
                // becomes 30.
                refreshIntervalSeconds = plan.refreshAfterSeconds.coerceIn(MIN_REFRESH_SECONDS, MAX_REFRESH_SECONDS)
                lastRefreshAt = System.currentTimeMillis()
                store.savePlanVersion(plan.version)
                store.saveLastRefreshAt(lastRefreshAt)
                store.saveRefreshAfterSeconds(refreshIntervalSeconds)
                // Pending reports go out through the endpoint that just delivered a plan.
                reporter.flush(endpoint)
                return@withContext true
            }
            false
        }
    }

    /** 后台刷新：到期才触发，不阻塞调用方；失败静默保留现链。 */
    fun refreshAsync(scope: CoroutineScope) {
        if (!refreshDue()) return
        // refresh already returns false on fetch failures; runCatching also keeps other exceptions
        // out of the scope.
        scope.launch { runCatching { refresh() } }
    }

    // ---------- 内部 ----------

    private fun applyCandidates(list: List<EndpointCandidate>, persist: Boolean) {
        _candidates.value = list
        if (activeIndex >= list.size) activeIndex = 0
        _current.value = list.getOrNull(activeIndex)
        // Pins are keyed by lowercased host; if two pinned candidates share a host, the later
        // one's fingerprint is kept.
        IngressTrust.updatePins(
            list.filter { it.pinsCertificate }.associate { it.host.lowercase(Locale.ROOT) to it.tlsFingerprint }
        )
        // Only a refresh persists; bootstrap's chain was read from the store and seeds.
        if (persist) store.saveCandidates(list)
    }

    private fun keyOf(candidate: EndpointCandidate): String = candidate.baseUrl.lowercase(Locale.ROOT)

    /** https 恒可用；明文 http 须系统策略放行该主机。 */
    private fun EndpointCandidate.usable(): Boolean =
        !baseUrl.startsWith("http://", ignoreCase = true) || cleartextPermitted(host)

    /**
     * Any exception from the platform policy counts as not permitted.
     */
    private fun cleartextPermitted(host: String): Boolean =
        runCatching { NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(host) }.getOrDefault(false)

    private fun RuntimeEndpointDto.toCandidate(): EndpointCandidate? {
        val base = baseUrl.takeIf { it.isNotBlank() }
            ?: if (scheme.isNotBlank() && host.isNotBlank()) EndpointCandidate.of("$scheme://$host:$port/$pathPrefix")?.baseUrl ?: "" else ""
        if (base.isBlank()) return null
        // The trailing slash lets fetchPlan append ENDPOINTS_PATH directly; a missing nodeCode
        // becomes host:port, e.g. "h:8443".
        return EndpointCandidate(
            nodeCode = nodeCode.ifBlank { "$host:$port" },
            baseUrl = if (base.endsWith("/")) base else "$base/",
            scheme = scheme.ifBlank { "http" },
            host = host,
            port = port,
            pathPrefix = pathPrefix,
            tlsFingerprint = tlsFingerprint,
            region = region,
            priority = priority,
            health = health,
        ).takeIf { it.usable() }
    }

    private fun fetchPlan(endpoint: EndpointCandidate): RuntimeEndpointPlanDto? {
        val url = endpoint.baseUrl + ENDPOINTS_PATH
        val builder = Request.Builder()
            .url(url)
            .header("X-App-Id", appMeta.appId)
            .header(RegionResolver.HEADER_REGION, regionResolver.current())
            .header("User-Agent", "Orbit/${appMeta.appId}")

        val secret = appMeta.ingressSignSecret
        // With a blank secret the request goes out with no timestamp or signature headers.
        if (secret.isNotBlank()) {
            // Unix seconds, which are also part of the signed string.
            val ts = (System.currentTimeMillis() / 1000L).toString()
            builder.header("X-Timestamp", ts)
            // 签名串：appId"\n"/path"\n"timestamp，无业务 body（路径带前导 /，与其它签名方一致）
            val canonical = "${appMeta.appId}\n/" + ENDPOINTS_PATH + "\n" + ts
            builder.header("X-Sign", hmacHex(secret, canonical))
        }

        try {
            // use closes the response on every path, including the early returns inside the
            // lambda.
            client.newCall(builder.build()).execute().use { resp ->
                if (!resp.isSuccessful) {
                    // Non-success codes below 500 return null without any report.
                    if (resp.code >= 500) reporter.record(endpoint, success = false, failType = EndpointHealthJudge.FAIL_HTTP_5XX)
                    return null
                }
                // An unparseable body or a nonzero envelope code is recorded as FAIL_SUSPECT
                // rather than an I/O failure.
                val plan = parsePlan(resp.body?.string().orEmpty()) ?: run {
                    reporter.record(endpoint, success = false, failType = EndpointHealthJudge.FAIL_SUSPECT)
                    return null
                }
                reporter.record(endpoint, success = true, failType = "")
                return plan
            }
        } catch (_: Exception) {
            reporter.record(endpoint, success = false, failType = EndpointHealthJudge.FAIL_IO)
            return null
        }
    }

    /**
     * Built on the first fetch, so IngressTrust's socket factory is read at that point.
     */
    private val client: OkHttpClient by lazy { buildClient() }

    private fun hmacHex(secret: String, data: String): String {
        return try {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA256"))
            // Lowercase hex with two digits per byte, 64 characters for SHA-256; any failure
            // returns an empty string, which is still sent as X-Sign.
            mac.doFinal(data.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        } catch (_: Exception) { "" }
    }

    private fun parsePlan(raw: String): RuntimeEndpointPlanDto? {
        return try {
            val json = ApiClient.json
            val root = json.parseToJsonElement(raw).jsonObject
            // The envelope needs an integer code of 0 and an object data field; a non-integer code
            // throws and ends up as null.
            val code = root["code"]?.jsonPrimitive ?: return null
            if (code.int != 0) return null
            val data = root["data"]?.jsonObject ?: return null
            json.decodeFromJsonElement(RuntimeEndpointPlanDto.serializer(), data)
        } catch (_: Throwable) { null }
    }

    private companion object {
        const val ENDPOINTS_PATH = "api/v1/runtime/endpoints"
        /**
         * With 1, the first failure on the active endpoint already triggers failover.
         */
        const val FAILOVER_THRESHOLD = 1   // 连续失败 1 次即切换
        const val REQUEST_TIMEOUT_MS = 8_000L
        /**
         * Upper bound for maxAttempts, which also never goes below 1 even for an empty chain.
         */
        const val MAX_ATTEMPTS = 4
        const val DEFAULT_REFRESH_SECONDS = 300
        const val MIN_REFRESH_SECONDS = 30
        const val MAX_REFRESH_SECONDS = 3600

        /**
         * Default hostname verifier of a plain OkHttpClient, used for hosts without a pin.
         */
        val defaultHostnameVerifier = OkHttpClient().hostnameVerifier

        /**
         * Connect and read time out at 8 s each; pinned hosts skip the default hostname check, and
         * all other hosts go through it.
         */
        fun buildClient() = OkHttpClient.Builder()
            .connectTimeout(REQUEST_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(REQUEST_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .sslSocketFactory(IngressTrust.socketFactory(), IngressTrust.trustManager())
            // 仅对已钉指纹的主机跳过主机名校验（证书由 IngressTrust 按指纹放行），其余主机照常校验。
            .hostnameVerifier { host, session ->
                IngressTrust.isPinnedHost(host) ||
                    defaultHostnameVerifier.verify(host, session)
            }
            .build()
    }
}

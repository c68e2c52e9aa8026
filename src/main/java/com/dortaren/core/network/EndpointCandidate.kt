/*
 * Normalises raw bootstrap strings into serializable edge entry-points and moves outgoing requests
 * onto them. The companion's of trims the input, adds a default http scheme, accepts only http or
 * https, and writes baseUrl with the default port dropped, the path prefix kept and a trailing
 * slash. rebase parses that baseUrl again to rewrite each request. The pinning,
 * cleartext and loopback flags are recomputed from the stored fields on every read.
 */
package com.dortaren.core.network

import kotlinx.serialization.Serializable
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/**
 * One reachable edge entry-point.
 *
 * A candidate is a *complete* origin: scheme + host + port, plus any path
 * prefix a reverse-proxied entry needs. Requests are moved onto it via [rebase].
 *
 * @property nodeCode       node code of the entry; [of] falls back to `host:port`
 *                          when none is given.
 * @property baseUrl        absolute origin URL; [of] always ends it with '/',
 *                          e.g. `https://203.0.113.10:9443/edge/`.
 * @property host           bare hostname or IP.
 * @property pathPrefix     segment(s) between host and the API root, without
 *                          a leading slash (`edge`), empty when served at `/`.
 * @property tlsFingerprint `sha256/<base64>` SPKI pin. Empty when unknown.
 * @property region         region hint of the entry.
 * @property priority       priority of the entry, 100 by default.
 * @property health         last known state, `UNKNOWN` by default.
 */
@Serializable
data class EndpointCandidate(
    val nodeCode: String,
    val baseUrl: String,
    val scheme: String = "http",
    val host: String = "",
    val port: Int = 0,
    val pathPrefix: String = "",
    val tlsFingerprint: String = "",
    val region: String = "",
    val priority: Int = 100,
    val health: String = "UNKNOWN",
) {

    /** True when this entry demands certificate pinning (HTTPS with a pin to enforce). */
    val pinsCertificate: Boolean
        get() = scheme.equals("https", ignoreCase = true) &&
            tlsFingerprint.isNotBlank() &&
            !isLoopback

    /** True for plain HTTP. */
    val isCleartext: Boolean
        get() = scheme.equals("http", ignoreCase = true)

    /** Emulator/loopback targets are exempt from pinning. */
    val isLoopback: Boolean
        get() = host == "10.0.2.2" || host == "127.0.0.1" || host == "localhost" || host == "::1"

    /**
     * Rebase [request] onto this candidate's scheme, host and port, putting this
     * candidate's path segments in front of the request's own path.
     *
     * A WebSocket scheme stays a WebSocket scheme: it becomes `wss` on an HTTPS
     * candidate and `ws` otherwise. Returns [request] unchanged when [baseUrl]
     * does not parse.
     */
    fun rebase(request: Request): Request {
        // A baseUrl that does not parse leads to the request being returned as given, so a bad
        // baseUrl never throws from here.
        val target = baseUrl.toHttpUrlOrNull() ?: return request
        val original = request.url

        // Only ws and wss count here, and every other scheme takes the target's own. For example,
        // a ws request on an https candidate becomes wss, and on an http candidate it becomes ws.
        val secure = original.scheme == "ws" || original.scheme == "wss"
        val scheme = when {
            !secure -> target.scheme
            target.scheme == "https" -> "wss"
            else -> "ws"
        }

        val builder = original.newBuilder()
            .scheme(scheme)
            .host(target.host)
            .port(target.port)

        // Empty entries are dropped from both lists before joining. A target list of [edge, ""]
        // with a request list of [v1, ping] gives /edge/v1/ping. With no target entries, the
        // request path is not rewritten.
        val rootSegments = target.encodedPathSegments.filter { it.isNotEmpty() }
        if (rootSegments.isNotEmpty()) {
            val requestSegments = original.encodedPathSegments.filter { it.isNotEmpty() }
            builder.encodedPath("/" + (rootSegments + requestSegments).joinToString(separator = "/"))
        }

        return request.newBuilder().url(builder.build()).build()
    }

    companion object {

        /**
         * Normalise a raw bootstrap value (`ip:port`, `host:port` or a full
         * origin, path optional) into a candidate. Returns null for anything
         * that is not a usable HTTP(S) origin.
         */
        fun of(
            rawBaseUrl: String,
            nodeCode: String = "",
            region: String = "",
            tlsFingerprint: String = "",
        ): EndpointCandidate? {
            val trimmed = rawBaseUrl.trim()
            if (trimmed.isEmpty()) return null
            val withScheme = trimmed.let {
                if ("://" in it) it else "http://$it"
            }
            val parsed = withScheme.toHttpUrlOrNull() ?: return null
            val scheme = parsed.scheme.lowercase()
            // Any other scheme, such as ftp or ws, gives null.
            if (scheme !in setOf("http", "https")) return null

            val root = parsed.pathSegments.filter { it.isNotEmpty() }.joinToString("/")
            val origin = buildString {
                append(scheme).append("://").append(parsed.host)
                if (parsed.port != (if (scheme == "https") 443 else 80)) {
                    append(':').append(parsed.port)
                }
                if (root.isNotEmpty()) append('/').append(root)
                append('/')
            }
            return EndpointCandidate(
                nodeCode = nodeCode.ifBlank { "${parsed.host}:${parsed.port}" },
                baseUrl = origin,
                scheme = scheme,
                host = parsed.host,
                port = parsed.port,
                pathPrefix = root,
                tlsFingerprint = tlsFingerprint,
                region = region,
            )
        }
    }
}

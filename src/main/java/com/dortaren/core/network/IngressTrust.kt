/*
 * Decides whether a TLS server chain is accepted: a leaf certificate whose SHA-256 fingerprint is
 * in an in-memory pin set is accepted outright, and any other chain falls through to the
 * platform's default X509 trust manager. Pins arrive as host=fingerprint text or as a map. They
 * are kept twice, raw per host and normalized in one shared set, and are only ever added. The
 * public trust manager, and the socket factory built on a TLS context holding it, both read that
 * shared set on every handshake, so pins added after first use still apply.
 */
package com.dortaren.core.network

import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import java.net.InetAddress
import java.net.Socket

/**
 * 接入节点（Ingress）TLS 校验：以系统信任库为基础，再叠加可选的 SHA-256 证书指纹。
 * - [trustManager] / [socketFactory] 包装系统 `X509TrustManager`：指纹集非空且叶证书指纹命中即放行，
 *   否则交系统信任校验。
 * - 指纹集为内存 Set，可经 [updatePinsFromConfig] / [updatePins] 在运行期追加。
 *
 * **指纹算法**：[toHexFingerprint] = SHA-256(`cert.encoded`) 的大写 hex，以冒号分隔 `AA:BB:…`.
 * [normalize] 只保留字母与数字并转大写后再比较.
 */
object IngressTrust {

    /** 系统信任（X509TrustManager），懒初始化. */
    private val systemTrustManager: X509TrustManager by lazy {
        // Passing a null KeyStore makes the factory load the platform's default trust store; the
        // first X509 manager found is used, and having none is an error on first access.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
            ?: throw IllegalStateException("系统未提供 X509TrustManager")
    }

    /** 指纹集：规范化指纹（只留字母与数字 → 大写）. 运行期 updatePins 追加. */
    private val pinnedFingerprints: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** host（小写）→ 指纹 hex（大写，未规范化）. */
    private val rawPins = ConcurrentHashMap<String, String>()

    /** 以 [pinnedTrustManager] 初始化的 TLS 上下文的 socketFactory. */
    private val delegateSocketFactory: SSLSocketFactory by lazy {
        // The context is created only once, but its trust manager reads the shared pin set at
        // check time, so later updatePins calls still affect sockets from this factory.
        SSLContext.getInstance("TLS")
            .apply { init(null, arrayOf<TrustManager>(pinnedTrustManager()), SecureRandom()) }
            .socketFactory
    }

    /** SHA-256(cert.encoded) 的大写 hex 带冒号指纹. */
    @Throws(CertificateEncodingException::class)
    fun toHexFingerprint(certificate: X509Certificate): String {
        // Hashes the full DER encoding, so 32 digest bytes become 64 uppercase hex digits joined
        // by 31 colons, 95 characters in all.
        val digest = MessageDigest.getInstance("SHA-256").digest(certificate.encoded)
        return digest.joinToString(":") { "%02X".format(it) }
    }

    /** 规范化指纹：只保留字母与数字 → 大写，用于入指纹集与比较. */
    fun normalize(fingerprint: String): String =
        fingerprint.filter { it.isLetterOrDigit() }.uppercase()

    /** 从配置文本 `host=AABB...;host2=CCDD...` 解析并入指纹集. */
    fun updatePinsFromConfig(raw: String) {
        // Blank input changes nothing; otherwise each ';'-separated entry is split at its first
        // '=' only.
        if (raw.isBlank()) return
        val entries = raw.split(';').mapNotNull { entry ->
            val index = entry.indexOf('=')
            // Entries with no '=' (index -1) or starting with it (index 0) are dropped, e.g. ' bad
            // ' and '=CC'; ' =CC' passes here, but its host trims to empty and updatePins skips
            // it.
            if (index <= 0) {
                null
            } else {
                entry.substring(0, index).trim() to entry.substring(index + 1).trim()
            }
        }
        // toMap keeps the last value when a host repeats, so 'h=AA;h=BB' passes only BB on.
        updatePins(entries.toMap())
    }

    /** 更新指纹集（只追加）. */
    fun updatePins(entries: Map<String, String>) {
        entries.forEach { (host, fingerprint) ->
            val hostKey = host.trim().lowercase()
            val value = fingerprint.trim()
            // Entries whose host or fingerprint is empty after trimming are skipped without error.
            if (hostKey.isEmpty() || value.isEmpty()) return@forEach
            // rawPins overwrites per host, but the old normalized value stays in
            // pinnedFingerprints, so re-pinning a host adds a fingerprint rather than replacing
            // one.
            rawPins[hostKey] = value.uppercase()
            // Matching ignores host: once added, a fingerprint is accepted for any server that
            // presents it as its leaf.
            pinnedFingerprints += normalize(value)
        }
    }

    /**
     * Returns a copy, so callers get a snapshot and cannot change rawPins through it.
     */
    fun pinnedHosts(): Map<String, String> = rawPins.toMap()

    /** True when [host] has a pinned certificate, on whichever port its pin names. */
    fun isPinnedHost(host: String): Boolean =
        rawPins.keys.any { it.substringBefore(':').equals(host, ignoreCase = true) }

    /** SSLSocketFactory：指纹命中放行，否则系统信任. */
    fun socketFactory(): SSLSocketFactory = pinnedSocketFactory(delegateSocketFactory)

    /** X509TrustManager：指纹命中放行，否则系统信任. */
    fun trustManager(): X509TrustManager = pinnedTrustManager()

    /**
     * Every override forwards unchanged to the given factory; pin checks happen only through the
     * trust manager inside that factory's context.
     */
    private fun pinnedSocketFactory(factory: SSLSocketFactory): SSLSocketFactory =
        object : SSLSocketFactory() {
            override fun getDefaultCipherSuites(): Array<String> = factory.defaultCipherSuites

            override fun getSupportedCipherSuites(): Array<String> = factory.supportedCipherSuites

            override fun createSocket(socket: Socket, host: String, port: Int, autoClose: Boolean): Socket =
                factory.createSocket(socket, host, port, autoClose)

            override fun createSocket(host: String, port: Int): Socket = factory.createSocket(host, port)

            override fun createSocket(
                host: String,
                port: Int,
                localHost: InetAddress,
                localPort: Int,
            ): Socket = factory.createSocket(host, port, localHost, localPort)

            override fun createSocket(host: InetAddress, port: Int): Socket = factory.createSocket(host, port)

            override fun createSocket(
                address: InetAddress,
                port: Int,
                localAddress: InetAddress,
                localPort: Int,
            ): Socket = factory.createSocket(address, port, localAddress, localPort)
        }

    private fun pinnedTrustManager(): X509TrustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            // Client chains never consult pins and go straight to system trust once a null chain
            // has been rejected.
            val array = chain ?: throw CertificateException("客户端证书链为空")
            systemTrustManager.checkClientTrusted(array, authType)
        }

        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            val array = chain ?: throw CertificateException("接入节点证书链为空")
            // 叶证书指纹命中直接放行，否则交系统信任
            if (pinnedFingerprints.isNotEmpty()) {
                // An empty chain is rejected here only when pins exist; with no pins it reaches
                // the system manager as is.
                val firstCert = array.firstOrNull()
                    ?: throw CertificateException("接入节点证书链为空")
                // Both sides are normalized, so a pin written as aa:bb:.. or AABB.. matches the
                // same certificate; an encoding failure is a CertificateException and rejects the
                // chain.
                val fp = normalize(toHexFingerprint(firstCert))
                // A hit returns before the system manager runs, so its chain, validity and issuer
                // checks are not applied to a pinned leaf.
                if (fp in pinnedFingerprints) return
            }
            // With an empty pin set every chain takes this path, so the result equals plain system
            // trust.
            systemTrustManager.checkServerTrusted(array, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> =
            systemTrustManager.acceptedIssuers
    }
}

/*
 * Runs the endpoint registry, its store, the failure reporter and the failover interceptor against
 * a stub server on a free local port. Each test builds a fresh NetGraph from stubMeta. It puts
 * seeds, cached candidates or a last good node in place before bootstrap, then reads the
 * registry's snapshot or active node, the stub's recorded requests or its failure reports. Tests
 * that need a TLS node or a failing node start that extra stub themselves and close it before
 * returning.
 */
package com.dortaren.core.network

import com.dortaren.stub.StubServer
import com.dortaren.stub.installPresence
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Registry, store, reporter and the failover interceptor against the stub's runtime endpoints. */
@RunWith(RobolectricTestRunner::class)
class EndpointTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own stub on a port picked at
     * start(0), with the presence routes installed.
     */
    private val stub = StubServer().start(0).apply { installPresence() }

    @After fun stop() = stub.close()

    /**
     * Creates a stub user and saves freshly issued access and refresh tokens for it into this
     * graph's session, so later calls carry that user's tokens.
     */
    private fun NetGraph.signIn() {
        val (access, refresh) = stub.issueTokens(stub.addUser("13800000001").uid)
        session.saveTokens(access, refresh)
    }

    @Test
    fun bootstrapPutsLastGoodFirstThenSeedsThenCache() {
        // Expected order: c2 first as the last good node, then both seeds in their given order
        // under host:port codes. The cached 7001 entry is dropped as a duplicate of the seed at
        // the same address, so nothing from the cache follows the seeds.
        val g = NetGraph(stubMeta(stub, seeds = listOf("127.0.0.1:7001", "http://127.0.0.1:7003")))
        g.store.saveCandidates(
            listOf(EndpointCandidate.of("http://127.0.0.1:7001/", "cached-dup")!!, EndpointCandidate.of("127.0.0.1:7002", "c2")!!),
        )
        g.store.saveLastGoodNodeCode("c2")
        g.registry.bootstrap()
        assertEquals(
            listOf("c2", "127.0.0.1:7001", "127.0.0.1:7003"),
            g.registry.snapshot().map { it.nodeCode },
        )
    }

    @Test
    fun refreshedPlanIsUsedPersistedAndReloaded() {
        // Replaces the stub's plan with a single node on the stub's own port under the path prefix
        // edge, so after refresh every call must go through that prefix.
        stub.plan.clear()
        stub.plan += StubServer.StubNode("edge-1", port = stub.port, pathPrefix = "edge")
        val g = NetGraph(stubMeta(stub)).apply { signIn() }
        g.registry.bootstrap()
        // After refresh the snapshot holds only the plan's node, its base URL built from host,
        // port and prefix with a trailing slash.
        assertTrue(runBlocking { g.registry.refresh() })
        assertEquals(listOf("http://127.0.0.1:${stub.port}/edge/"), g.registry.snapshot().map { it.baseUrl })

        assertEquals(0, runBlocking { g.api.presencePing() }.code)
        // Drains the stub's recorded requests with a zero wait; generateSequence stops at the
        // first null, so this lists every request made so far.
        val paths = generateSequence { stub.server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path }.toList()
        assertTrue(paths.toString(), "/edge/api/v1/presence/ping" in paths)

        // A new graph with no seeds reads the same Robolectric application storage, so bootstrap
        // can only find edge-1 from what the first graph's store persisted.
        val reloaded = NetGraph(stubMeta(stub, seeds = emptyList()))
        reloaded.registry.bootstrap()
        assertEquals("edge-1", reloaded.registry.active()?.nodeCode)
    }

    @Test
    fun refreshFetchesThePlanOverTlsFromANodePinnedByAddress() {
        // A node's certificate names no address; the app pins it as "ip:port=fingerprint" (UserApp).
        val held = HeldCertificate.Builder().addSubjectAlternativeName("node.invalid").build()
        // A second stub serving HTTPS whose certificate names only node.invalid, so the refresh
        // below only succeeds if the pin keyed by ip:port is used.
        StubServer().apply {
            server.useHttps(HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory(), false)
        }.start(0).use { node ->
            IngressTrust.updatePinsFromConfig("127.0.0.1:${node.port}=" + IngressTrust.toHexFingerprint(held.certificate))
            // The TLS node is the only seed, so bootstrap makes it active and refresh must fetch
            // the plan over that pinned connection.
            val g = NetGraph(stubMeta(node, seeds = listOf("https://127.0.0.1:${node.port}/")))
            g.registry.bootstrap()
            assertTrue(runBlocking { g.registry.refresh() })
        }
    }

    @Test
    fun failsOverPastDeadAndFailingNodesAndReportsThem() {
        // Binds a free port and releases it at once, leaving an address where nothing listens, so
        // a connection to it fails with an I/O error.
        val deadPort = ServerSocket(0).use { it.localPort }
        // A second stub with down set; the report check below expects its failure as HTTP_5XX.
        val failing = StubServer().start(0).apply { down = true }
        try {
            // Seeds in order are the dead port, the failing stub, then the working stub, so the
            // ping must fail over past both before reaching the last.
            val g = NetGraph(stubMeta(stub, seeds = listOf("http://127.0.0.1:$deadPort/", failing.url, stub.url))).apply { signIn() }
            g.registry.bootstrap() // as UserApp does at start
            assertEquals(0, runBlocking { g.api.presencePing() }.code)
            assertEquals("127.0.0.1:${stub.port}", g.registry.active()?.nodeCode)

            // Each failed node is reported under its own fail type: the refused connection as IO,
            // the down stub as HTTP_5XX.
            val expected = setOf("127.0.0.1:$deadPort" to "IO", "127.0.0.1:${failing.port}" to "HTTP_5XX")
            // Reports are sent asynchronously, so this polls the working stub's received reports
            // for up to about five seconds instead of checking once.
            assertTrue(g.waitFor {
                stub.failureReports.map { it["nodeCode"]?.jsonPrimitive?.content to it["failType"]?.jsonPrimitive?.content }
                    .containsAll(expected)
            })
        } finally {
            // Closed in finally so the failing stub's port is released even when an assertion
            // above throws.
            failing.close()
        }
    }
}

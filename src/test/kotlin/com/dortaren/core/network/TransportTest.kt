/*
 * Tests the ingress transport. IngressTrust pins certificates by host, and IngressHttp's client
 * then refuses a TLS server whose certificate does not match the pin. LiveSocket opens the notify
 * channel on a stub and turns a pushed frame into a typed event. Pins are global state, so the pin
 * test sets each pin right before the call it covers.
 */
package com.dortaren.core.network

import com.dortaren.stub.StubServer
import com.dortaren.stub.push
import com.dortaren.stub.sockets
import java.net.InetAddress
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TLS pins and the live socket. */
@RunWith(RobolectricTestRunner::class)
class TransportTest {

    @Test
    fun pinsAcceptTheMatchingCertificateAndRefuseAnother() {
        // Two self-signed certificates for the same address, so hostname checks pass for both and
        // only the pin tells them apart.
        val served = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build()
        val other = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build()
        val server = MockWebServer().apply {
            useHttps(HandshakeCertificates.Builder().heldCertificate(served).build().sslSocketFactory(), false)
            // One queued response for each request the test may make.
            repeat(2) { enqueue(MockResponse().setBody("ok")) }
            start(InetAddress.getByName("127.0.0.1"), 0)
        }
        server.use {
            // Each call sends a new request through IngressHttp.client and returns the body text;
            // a pin mismatch comes out as an exception from execute.
            val get = { IngressHttp.client.newCall(Request.Builder().url("https://127.0.0.1:${server.port}/a.png").build()).execute().body!!.string() }
            // Pinned to the other certificate's fingerprint, so the handshake with the served
            // certificate must fail with an SSLException.
            IngressTrust.updatePins(mapOf("127.0.0.1" to IngressTrust.toHexFingerprint(other.certificate)))
            assertTrue(runCatching { get() }.exceptionOrNull() is SSLException)
            // Re-pins through the config string form host=fingerprint, replacing the wrong pin, so
            // the same request now succeeds.
            IngressTrust.updatePinsFromConfig("127.0.0.1=" + IngressTrust.toHexFingerprint(served.certificate))
            assertEquals("ok", get())
        }
    }

    @Test
    fun liveSocketDeliversAnEventTheServerPushes() {
        StubServer().start(0).use { stub ->
            val g = NetGraph(stubMeta(stub))
            val user = stub.addUser("13800000003")
            g.session.saveTokens(stub.issueTokens(user.uid).first, "r")
            // Built from the graph's own client, session, meta and registry, with the stub user's
            // token already saved.
            val socket = LiveSocket(g.client, g.session, g.meta, g.registry)

            val event = runBlocking {
                // Collection runs on the IO dispatcher so the push below can proceed; the ten
                // second timeout keeps the test from hanging if no event arrives.
                val first = async(Dispatchers.IO) { withTimeout(10_000) { socket.notifyChannel().events().first() } }
                // Push only after the stub lists this user's socket on /ws/notify; a frame sent
                // earlier would have no listener.
                assertTrue(g.waitFor { stub.sockets.any { it.path == "/ws/notify" && it.uid == user.uid } })
                stub.push("/ws/notify", "chat", buildJsonObject { put("fromUid", 7); put("text", "你好") })
                first.await()
            }
            assertEquals("chat", event.type)
            assertEquals("你好", event.text("text"))
            // Typed accessors read the pushed JSON fields, text as a string and fromUid as an int.
            assertEquals(7, event.int("fromUid"))
        }
    }
}

/*
 * Checks the session path through UserApi against a stub server. An expired access token must be
 * renewed once and the call retried, and a rejected refresh must become a session-expired signal.
 * The account-disabled signal must be raised by its own code only, and tokens and the login phone
 * must be sealed in shared preferences. Each test has a new stub and one stub user, and
 * SessionEvents is reset first because its flags are shared across tests.
 */
package com.dortaren.core.network

import com.dortaren.stub.StubServer
import com.dortaren.stub.installPresence
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tokens, renewal, session signals, request signing and secrets at rest, through UserApi. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val stub = StubServer().start(0).apply { installPresence() }
    private val user = stub.addUser("13800000002")

    /**
     * SessionEvents holds process-wide flags that would otherwise carry a previous test's state
     * into this one.
     */
    @Before fun clearSignals() = SessionEvents.reset()
    @After fun stop() = stub.close()

    private fun ping(g: NetGraph) = runBlocking { g.api.presencePing() }

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheCallRetried() {
        val g = NetGraph(stubMeta(stub))
        // A TTL of minus sixty seconds issues a token that has already expired, so the first
        // request has to take the renewal path.
        val (expired, refresh) = stub.issueTokens(user.uid, accessTtlSeconds = -60)
        g.session.saveTokens(expired, refresh)

        // An empty anonymous subclass is enough to reach safeApiCall, so the assertions read the
        // same Result type the repositories get.
        val result = runBlocking { object : BaseRepository() {}.safeApiCall { g.api.presencePing() } }

        assertEquals(true, result.getOrNull()?.online)
        // Exactly one refresh: renewal ran once and the retried ping succeeded with the new access
        // token.
        assertEquals(1, stub.refreshCount.get())
        assertNotEquals(expired, g.session.token)
        assertFalse(SessionEvents.expired.value)
    }

    @Test
    fun rejectedRefreshExpiresTheSession() {
        val g = NetGraph(stubMeta(stub))
        // Expired access token paired with a refresh token the stub never issued, so renewal is
        // rejected and refreshCount stays at zero.
        g.session.saveTokens(stub.issueTokens(user.uid, accessTtlSeconds = -60).first, "revoked")

        assertEquals(2008, ping(g).code)
        assertTrue(SessionEvents.expired.value)
        // Besides SessionEvents, the session keeps a flag of its own, and consuming it reads true
        // after the rejected renewal.
        assertTrue(g.session.consumeSessionExpiredFlag())
        assertEquals(0, stub.refreshCount.get())
    }

    @Test
    fun accountDisabledCodeRaisesItsSignalAndOnlyThatCode() {
        val g = NetGraph(stubMeta(stub))
        g.session.saveTokens(stub.issueTokens(user.uid).first, "r")
        // A different failing code on an arbitrary route, sent through the full client, must leave
        // accountDisabled false.
        stub.route("GET", "/api/v1/test/code") { stub.fail(20110, "other") }
        g.client.newCall(Request.Builder().url(stub.url + "api/v1/test/code").build()).execute().close()
        assertFalse(SessionEvents.accountDisabled.value)
        // Disables the stub user, so the next ping comes back with 2011 and the signal is raised.
        user.disabled = true

        assertEquals(2011, ping(g).code)
        assertTrue(SessionEvents.accountDisabled.value)
    }

    @Test
    fun secretsAreEncryptedAtRestAndReadBack() {
        val g = NetGraph(stubMeta(stub))
        // Round-trips non-ASCII text through TokenCipher directly before anything is stored.
        val sealed = TokenCipher.encrypt("明文-token")
        assertTrue(TokenCipher.isEncrypted(sealed))
        assertEquals("明文-token", TokenCipher.decrypt(sealed))

        g.session.saveTokens("access-1", "refresh-1")
        g.session.lastLoginPhone = "13900000000"
        val prefs = g.context.getSharedPreferences("dortaren_session", 0)
        // Writes a plain value straight into the session's preferences file, which
        // migrateToEncrypted must then seal.
        prefs.edit().putString("account_id", "legacy-plain").commit()
        g.session.migrateToEncrypted()

        // Joins every stored value into one string; none of the four plain values may appear
        // anywhere in it.
        val onDisk = prefs.all.values.joinToString()
        listOf("access-1", "refresh-1", "13900000000", "legacy-plain").forEach { assertFalse(onDisk, it in onDisk) }
        // A new SessionManager on the same context must decrypt all four values back to their
        // plain form.
        val fresh = SessionManager(g.context)
        assertEquals(listOf("access-1", "refresh-1", "13900000000", "legacy-plain"),
            listOf(fresh.token, fresh.refreshToken, fresh.lastLoginPhone, fresh.accountId))
    }
}

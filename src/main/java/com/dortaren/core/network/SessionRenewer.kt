/*
 * Serialises token refreshes for callers that hit an auth failure, so one refresh runs per stale
 * token and the other callers retry with the token the first one stored. Two volatile fields hold
 * the state: expired, set when refresh returns null or onSessionExpired runs, and the time of the
 * last thrown refresh, which blocks attempts for transientCooldownMs. While either applies,
 * renewIfPossible returns false without calling refresh, until reset clears both.
 */
package com.dortaren.core.network

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Shared token-renewal logic: either refresh and persist the tokens, or mark the
 * session expired and notify [onRefreshFailed].
 *
 * Thread-safe. Idempotent: once expired, `onRefreshFailed` is not fired again until
 * [reset] clears the expired state.
 */
class SessionRenewer(
    private val store: TokenStore,
    private val transientCooldownMs: Long = DEFAULT_TRANSIENT_COOLDOWN_MS,
    private val onRefreshFailed: () -> Unit = {},
) {

    // Only create wires the SessionEvents signal; forTesting keeps the default no-op callback.
    companion object {
        /** After a transient refresh failure, skip retrying the refresh for this long. */
        const val DEFAULT_TRANSIENT_COOLDOWN_MS: Long = 10_000L

        /** Build a renewer that signals [SessionEvents] when the session expires. */
        fun create(store: TokenStore): SessionRenewer =
            SessionRenewer(store, onRefreshFailed = { SessionEvents.signalExpired() })

        /** Test-only constructor that suppresses the global session-expired signal. */
        fun forTesting(store: TokenStore): SessionRenewer =
            SessionRenewer(store)
    }

    // A coroutine mutex taken inside runBlocking, so threads calling renewIfPossible wait their
    // turn and block while waiting.
    private val mutex = Mutex()

    @Volatile private var expired = false

    /** Clock time of the last transient refresh failure (0 = none). While within
     *  [transientCooldownMs] of it the refresh is skipped. */
    @Volatile private var lastTransientFailureAt = 0L

    /** Clock seam for the cooldown test. Default reads the wall clock. */
    internal var clock: () -> Long = { System.currentTimeMillis() }

    /**
     * Runs [refresh] under a mutex; if the access token has changed since [original]
     * another caller already refreshed, so skip the redundant call and just retry
     * with the new token. Returns true when the caller should retry with the current
     * stored token; false means abort the retry and propagate the original failure.
     *
     * [refresh] returns the freshly-issued (access, refresh) tokens on success, or null
     * when the backend rejected the refresh token (true logout). A thrown exception is
     * treated as a transient failure, not as the session being gone.
     */
    fun renewIfPossible(original: TokenSnapshot, refresh: () -> Pair<String, String>?): Boolean {
        // A guest snapshot returns false at once, before any blocking or locking.
        if (original.isGuest()) return false
        return runBlocking {
            mutex.withLock {
                // Example: two callers both saw token A; the first refreshes and stores B, the
                // second then finds B differs from A and returns true without calling refresh.
                if (store.currentAccessToken() != original.accessToken) return@withLock true
                // Skip while expired or inside the transient-failure cooldown.
                if (expired || inTransientCooldown()) return@withLock false
                // A thrown exception starts the cooldown and leaves the refresh token
                // intact; only a clean null ends the session.
                val tokens = try {
                    refresh()
                } catch (_: Exception) {
                    // With the default 10_000 ms, a throw at clock 50_000 makes every call before
                    // clock 60_000 return false.
                    lastTransientFailureAt = clock()
                    return@withLock false
                }
                if (tokens != null) {
                    // A success ends any cooldown, so a later throw starts a fresh window.
                    lastTransientFailureAt = 0L
                    store.saveTokens(tokens.first, tokens.second)
                } else {
                    // Mark expired first, then notify; failures in either are swallowed.
                    expired = true
                    // The store flag is what consumeSessionExpiredFlag later reads; the callback
                    // runs only after it.
                    runCatching { store.markSessionExpired() }
                    runCatching { onRefreshFailed() }
                    return@withLock false
                }
                // True tells the caller to retry with the tokens just saved.
                true
            }
        }
    }

    /** True while we're inside the transient-failure cooldown window. */
    fun inTransientCooldown(): Boolean {
        val last = lastTransientFailureAt
        // A zero time means no failure; with last 50_000 and clock 60_000 the difference 10_000 is
        // not below 10_000, so the window is over.
        return last > 0L && (clock() - last) < transientCooldownMs
    }

    /** True once a refresh has definitively failed in this scope. */
    val isExpired: Boolean get() = expired

    /**
     * Mark the session gone and notify subscribers without going through the renewal
     * mutex.
     */
    fun onSessionExpired() {
        // Once expired is set, later calls do nothing until reset clears it.
        if (expired) return
        expired = true
        runCatching { store.markSessionExpired() }
        runCatching { onRefreshFailed() }
    }

    /**
     * Clear the "session is gone" state and the transient cooldown.
     */
    fun reset() { expired = false; lastTransientFailureAt = 0L }
}

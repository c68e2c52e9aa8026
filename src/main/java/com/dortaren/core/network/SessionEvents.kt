/*
 * Keeps two process-wide boolean flags, session expired and account disabled. Each lives in a
 * private MutableStateFlow created false and is exposed only as a read-only StateFlow, so
 * readers get the flag while writes go through this singleton's methods. The two dialog checks
 * read neither flag and take both inputs as arguments.
 */
package com.dortaren.core.network

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A one-shot, app-wide auth-failure signal. [signalExpired] latches it; the host
 *  shows a blocking "re-login" dialog and clears the flag again with [dismiss].
 *
 *  Decoupled from [TokenStore] on purpose: any caller can emit [signalExpired]
 *  directly. */
object SessionEvents {
    private val _expired = MutableStateFlow(false)
    val expired: StateFlow<Boolean> = _expired.asStateFlow()
    private val _accountDisabled = MutableStateFlow(false)
    /** Latched when the account is disabled. The host shows a "your account is
     *  disabled" dialog; it is NOT a re-login prompt. */
    val accountDisabled: StateFlow<Boolean> = _accountDisabled.asStateFlow()

    /**
     * Writes true. Calling it again while set leaves it true, so one dismiss clears any number of
     * signals.
     */
    fun signalExpired() { _expired.value = true }
    /**
     * Clears only the expiry flag; accountDisabled keeps its value until dismissAccountDisabled or
     * reset.
     */
    fun dismiss() { _expired.value = false }
    fun signalAccountDisabled() { _accountDisabled.value = true }
    fun dismissAccountDisabled() { _accountDisabled.value = false }

    /** Clear both the auth-failure and account-disabled latches. */
    fun reset() {
        _expired.value = false
        _accountDisabled.value = false
    }

    /** A dialog shows only while its latch is set AND the user is still logged in.
     *  Pure and side-effect-free. */
    fun shouldShowDialog(expired: Boolean, loggedIn: Boolean): Boolean = expired && loggedIn
    /**
     * Same rule as shouldShowDialog for the disabled flag: disabled true with loggedIn false gives
     * false.
     */
    fun shouldShowDisabledDialog(disabled: Boolean, loggedIn: Boolean): Boolean = disabled && loggedIn
}

/*
 * Keeps two process-wide boolean flags, session expired and account disabled. Each lives in a
 * private w_2 created FALSE by i_2.c and is exposed only as an N_2 through a y_2 wrapper, so
 * readers get the flag while writes go through this singleton's methods. The two dialog checks
 * read neither flag and take both inputs as arguments.
 */
package com.dortaren.core.network;

import z3.N_2;
import z3.P_2;
import z3.i_2;
import z3.w_2;
import z3.y_2;

/** A one-shot, app-wide auth-failure signal. [signalExpired] latches it; the host
 *  shows a blocking "re-login" dialog and clears the flag again with [dismiss].
 *
 *  Decoupled from [TokenStore] on purpose: any caller can emit [signalExpired]
 *  directly. */
public final class SessionEvents {
    public static final SessionEvents INSTANCE = new SessionEvents();
    private static final w_2 _expired = i_2.c(Boolean.FALSE);
    private static final N_2 expired = new y_2((P_2) _expired);
    private static final w_2 _accountDisabled = i_2.c(Boolean.FALSE);
    /** Latched when the account is disabled. The host shows a "your account is
     *  disabled" dialog; it is NOT a re-login prompt. */
    private static final N_2 accountDisabled = new y_2((P_2) _accountDisabled);
    public static final int $stable = 8;

    /**
     * Private, so INSTANCE is the only object and every caller shares the same two flags.
     */
    private SessionEvents() {}

    public final N_2 getExpired() {
        return expired;
    }

    public final N_2 getAccountDisabled() {
        return accountDisabled;
    }

    /**
     * Writes TRUE with m(null, ...). Calling it again while set leaves it TRUE, so one dismiss
     * clears any number of signals.
     */
    public final void signalExpired() { ((P_2) _expired).m(null, Boolean.TRUE); }
    /**
     * Clears only the expiry flag; accountDisabled keeps its value until dismissAccountDisabled or
     * reset.
     */
    public final void dismiss() { ((P_2) _expired).m(null, Boolean.FALSE); }
    public final void signalAccountDisabled() { ((P_2) _accountDisabled).m(null, Boolean.TRUE); }
    public final void dismissAccountDisabled() { ((P_2) _accountDisabled).m(null, Boolean.FALSE); }

    /** Clear both the auth-failure and account-disabled latches. */
    public final void reset() {
        ((P_2) _expired).m(null, Boolean.FALSE);
        ((P_2) _accountDisabled).m(null, Boolean.FALSE);
    }

    /** A dialog shows only while its latch is set AND the user is still logged in.
     *  Pure and side-effect-free. */
    public final boolean shouldShowDialog(boolean expired, boolean loggedIn) { return expired && loggedIn; }
    /**
     * Same rule as shouldShowDialog for the disabled flag: disabled true with loggedIn false gives
     * false.
     */
    public final boolean shouldShowDisabledDialog(boolean disabled, boolean loggedIn) { return disabled && loggedIn; }
}

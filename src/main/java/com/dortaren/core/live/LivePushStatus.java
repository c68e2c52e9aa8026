/*
 * Push status exposed through N_2 getters, with DefaultImpls supplying fallbacks for session,
 * reconnect and diagnosis.
 */
package com.dortaren.core.live;

import z3.N_2;
import z3.i_2;

public interface LivePushStatus {
  N_2 getErrorMessage();

  N_2 getConnected();

  N_2 getHasActiveSession();

  N_2 getReconnectAttempt();

  N_2 getDiagnosis();

  public static final class DefaultImpls {
    /**
     * Each default passes a fixed value to i_2.c: false for the session, 0 for reconnect attempts
     * and null for diagnosis.
     */
    public static N_2 getHasActiveSession(LivePushStatus $this) {
      return i_2.c(Boolean.FALSE);
    }

    public static N_2 getReconnectAttempt(LivePushStatus $this) {
      return i_2.c(0);
    }

    public static N_2 getDiagnosis(LivePushStatus $this) {
      return i_2.c(null);
    }
  }
}

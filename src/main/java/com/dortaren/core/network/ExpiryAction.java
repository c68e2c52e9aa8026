/*
 * Four outcomes for session expiry, with entries built once from values() through D_2.x.
 */
package com.dortaren.core.network;

import com.dortaren.user.D_2;

public enum ExpiryAction {
  NONE,
  RENEW_AND_RETRY,
  SIGNAL_EXPIRED,
  GUEST;

  private static final f3.a_2 $ENTRIES = D_2.x(values());

  public static f3.a_2 getEntries() {
    return $ENTRIES;
  }
}

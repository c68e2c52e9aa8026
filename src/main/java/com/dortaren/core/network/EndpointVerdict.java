/*
 * Two-way result for an endpoint: usable, or a node failure.
 */
package com.dortaren.core.network;

import com.dortaren.user.D_2;

public enum EndpointVerdict {
  USABLE,
  NODE_FAILURE;

  private static final f3.a_2 $ENTRIES = D_2.x(values());

  public static f3.a_2 getEntries() {
    return $ENTRIES;
  }
}

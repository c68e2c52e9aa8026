/*
 * Holds two endpoint flags that both start true, read through getters and replaced together by
 * update.
 */
package com.dortaren.core.network;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class EndpointPolicy {

  /**
   * Volatile so that a value set by update on one thread is seen by getters on other threads.
   */
  private volatile boolean strictNodeHealth = true;

  private volatile boolean reportEnabled = true;

  @Inject
  public EndpointPolicy() {
  }

  public final boolean getStrictNodeHealth() {
    return this.strictNodeHealth;
  }

  public final boolean getReportEnabled() {
    return this.reportEnabled;
  }

  public final void update(boolean strictNodeHealth, boolean reportEnabled) {
    this.strictNodeHealth = strictNodeHealth;
    this.reportEnabled = reportEnabled;
  }
}

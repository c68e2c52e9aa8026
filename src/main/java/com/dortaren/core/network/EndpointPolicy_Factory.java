/*
 * Stateless factory for EndpointPolicy: create hands back one shared factory, while newInstance
 * builds a new policy on every call.
 */
package com.dortaren.core.network;

import X2.c_2;

public final class EndpointPolicy_Factory implements c_2 {
  @Override
  public EndpointPolicy get() {
    return newInstance();
  }

  public static EndpointPolicy_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EndpointPolicy newInstance() {
    return new EndpointPolicy();
  }

  /**
   * The holder class initializes INSTANCE on first use, which happens through create.
   */
  public static final class InstanceHolder {
    private static final EndpointPolicy_Factory INSTANCE = new EndpointPolicy_Factory();

    private InstanceHolder() {
    }
  }
}

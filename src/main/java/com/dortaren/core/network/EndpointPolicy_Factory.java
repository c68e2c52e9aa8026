/*
 * Stateless factory for EndpointPolicy: create hands back one shared factory, while newInstance
 * builds a new policy on every call.
 */
package com.dortaren.core.network;

import dagger.internal.Factory;

public final class EndpointPolicy_Factory implements Factory<EndpointPolicy> {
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

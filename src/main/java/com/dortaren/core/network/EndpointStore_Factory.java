/*
 * Builds EndpointStore from a provided Context; the store is an input to the registry and failure
 * reporter factories.
 */
package com.dortaren.core.network;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class EndpointStore_Factory implements Factory<EndpointStore> {
  private final Provider<Context> contextProvider;

  public EndpointStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EndpointStore get() {
    // A Context is fetched on each get, and a new store is constructed each time.
    return newInstance(contextProvider.get());
  }

  public static EndpointStore_Factory create(Provider<Context> contextProvider) {
    return new EndpointStore_Factory(contextProvider);
  }

  public static EndpointStore newInstance(Context context) {
    return new EndpointStore(context);
  }
}

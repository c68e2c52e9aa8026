/*
 * Assembles LiveSocket from an OkHttpClient, a SessionManager, AppMeta and an EndpointRegistry, the registry
 * type that the failover interceptor factory also takes. Each get resolves the four providers and
 * builds a new socket.
 */
package com.dortaren.core.network;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveSocket_Factory implements Factory<LiveSocket> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppMeta> appMetaProvider;

  private final Provider<EndpointRegistry> endpointRegistryProvider;

  public LiveSocket_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AppMeta> appMetaProvider,
      Provider<EndpointRegistry> endpointRegistryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appMetaProvider = appMetaProvider;
    this.endpointRegistryProvider = endpointRegistryProvider;
  }

  @Override
  public LiveSocket get() {
    // Providers resolve left to right, OkHttpClient first and the registry last, and an exception from any
    // of them stops the socket from being built.
    return newInstance(okHttpClientProvider.get(), sessionManagerProvider.get(), appMetaProvider.get(), endpointRegistryProvider.get());
  }

  public static LiveSocket_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AppMeta> appMetaProvider,
      Provider<EndpointRegistry> endpointRegistryProvider) {
    return new LiveSocket_Factory(okHttpClientProvider, sessionManagerProvider, appMetaProvider, endpointRegistryProvider);
  }

  /**
   * Direct constructor path that takes dependencies which are already built.
   */
  public static LiveSocket newInstance(OkHttpClient okHttpClient, SessionManager sessionManager,
      AppMeta appMeta, EndpointRegistry endpointRegistry) {
    return new LiveSocket(okHttpClient, sessionManager, appMeta, endpointRegistry);
  }
}

/*
 * Supplies DefaultTokenRefresher instances wired to a SessionManager, AppMeta and RegionResolver,
 * each fetched from its provider when get runs rather than when the factory is built.
 */
package com.dortaren.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTokenRefresher_Factory implements Factory<DefaultTokenRefresher> {
  /**
   * Providers are stored unresolved, so building the factory does not create any dependency.
   */
  private final Provider<SessionManager> sessionProvider;

  private final Provider<AppMeta> appMetaProvider;

  private final Provider<RegionResolver> regionResolverProvider;

  public DefaultTokenRefresher_Factory(Provider<SessionManager> sessionProvider,
      Provider<AppMeta> appMetaProvider, Provider<RegionResolver> regionResolverProvider) {
    this.sessionProvider = sessionProvider;
    this.appMetaProvider = appMetaProvider;
    this.regionResolverProvider = regionResolverProvider;
  }

  @Override
  public DefaultTokenRefresher get() {
    // Arguments resolve left to right, session then app meta then region resolver, and a provider
    // that throws stops construction.
    return newInstance(sessionProvider.get(), appMetaProvider.get(), regionResolverProvider.get());
  }

  public static DefaultTokenRefresher_Factory create(Provider<SessionManager> sessionProvider,
      Provider<AppMeta> appMetaProvider, Provider<RegionResolver> regionResolverProvider) {
    return new DefaultTokenRefresher_Factory(sessionProvider, appMetaProvider, regionResolverProvider);
  }

  public static DefaultTokenRefresher newInstance(SessionManager session, AppMeta appMeta,
      RegionResolver regionResolver) {
    return new DefaultTokenRefresher(session, appMeta, regionResolver);
  }
}

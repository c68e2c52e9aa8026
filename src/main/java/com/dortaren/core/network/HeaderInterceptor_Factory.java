/*
 * Creates HeaderInterceptor objects from a SessionManager, AppMeta and RegionResolver, the same
 * three inputs that DefaultTokenRefresher_Factory uses. Each get pulls values from the providers
 * and constructs a new interceptor.
 */
package com.dortaren.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  /**
   * Held as a provider, so the session manager is looked up only when get runs.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppMeta> appMetaProvider;

  private final Provider<RegionResolver> regionResolverProvider;

  public HeaderInterceptor_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<AppMeta> appMetaProvider, Provider<RegionResolver> regionResolverProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appMetaProvider = appMetaProvider;
    this.regionResolverProvider = regionResolverProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return newInstance(sessionManagerProvider.get(), appMetaProvider.get(), regionResolverProvider.get());
  }

  public static HeaderInterceptor_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<AppMeta> appMetaProvider, Provider<RegionResolver> regionResolverProvider) {
    return new HeaderInterceptor_Factory(sessionManagerProvider, appMetaProvider, regionResolverProvider);
  }

  /**
   * Static entry point for callers that hold all three objects, with no provider involved.
   */
  public static HeaderInterceptor newInstance(SessionManager sessionManager, AppMeta appMeta,
      RegionResolver regionResolver) {
    return new HeaderInterceptor(sessionManager, appMeta, regionResolver);
  }
}

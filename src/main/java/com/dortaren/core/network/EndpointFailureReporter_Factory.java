/*
 * Produces EndpointFailureReporter objects from app metadata, an EndpointStore, the EndpointPolicy
 * and a RegionResolver; the reporter is in turn an input to EndpointRegistry_Factory and
 * EndpointFailoverInterceptor_Factory.
 */
package com.dortaren.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndpointFailureReporter_Factory implements Factory<EndpointFailureReporter> {
  private final Provider<AppMeta> appMetaProvider;

  private final Provider<EndpointStore> storeProvider;

  /**
   * The same EndpointPolicy type that the registry and interceptor factories take, carrying the
   * strictNodeHealth and reportEnabled flags.
   */
  private final Provider<EndpointPolicy> policyProvider;

  private final Provider<RegionResolver> regionResolverProvider;

  public EndpointFailureReporter_Factory(Provider<AppMeta> appMetaProvider,
      Provider<EndpointStore> storeProvider, Provider<EndpointPolicy> policyProvider,
      Provider<RegionResolver> regionResolverProvider) {
    this.appMetaProvider = appMetaProvider;
    this.storeProvider = storeProvider;
    this.policyProvider = policyProvider;
    this.regionResolverProvider = regionResolverProvider;
  }

  @Override
  public EndpointFailureReporter get() {
    // The four providers are queried left to right on each get and a new reporter is built; the
    // factory caches none of them.
    return newInstance(appMetaProvider.get(), storeProvider.get(), policyProvider.get(), regionResolverProvider.get());
  }

  public static EndpointFailureReporter_Factory create(Provider<AppMeta> appMetaProvider,
      Provider<EndpointStore> storeProvider, Provider<EndpointPolicy> policyProvider,
      Provider<RegionResolver> regionResolverProvider) {
    return new EndpointFailureReporter_Factory(appMetaProvider, storeProvider, policyProvider, regionResolverProvider);
  }

  /**
   * Bypasses the providers when all four dependencies already exist.
   */
  public static EndpointFailureReporter newInstance(AppMeta appMeta, EndpointStore store,
      EndpointPolicy policy, RegionResolver regionResolver) {
    return new EndpointFailureReporter(appMeta, store, policy, regionResolver);
  }
}

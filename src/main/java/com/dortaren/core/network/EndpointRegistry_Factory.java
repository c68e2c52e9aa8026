/*
 * Wires an EndpointRegistry from app metadata, an EndpointStore, the EndpointPolicy, an
 * EndpointFailureReporter and a RegionResolver. The registry is itself an input to
 * EndpointFailoverInterceptor_Factory and LiveSocket_Factory, so it sits between the store and
 * reporter below it and the components that take endpoints above it.
 */
package com.dortaren.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndpointRegistry_Factory implements Factory<EndpointRegistry> {
  private final Provider<AppMeta> appMetaProvider;

  private final Provider<EndpointStore> storeProvider;

  private final Provider<EndpointPolicy> policyProvider;

  /**
   * The reporter is also built from the store, policy and region resolver, so these types reach
   * the registry both directly and through the reporter.
   */
  private final Provider<EndpointFailureReporter> reporterProvider;

  private final Provider<RegionResolver> regionResolverProvider;

  public EndpointRegistry_Factory(Provider<AppMeta> appMetaProvider,
      Provider<EndpointStore> storeProvider, Provider<EndpointPolicy> policyProvider,
      Provider<EndpointFailureReporter> reporterProvider,
      Provider<RegionResolver> regionResolverProvider) {
    this.appMetaProvider = appMetaProvider;
    this.storeProvider = storeProvider;
    this.policyProvider = policyProvider;
    this.reporterProvider = reporterProvider;
    this.regionResolverProvider = regionResolverProvider;
  }

  @Override
  public EndpointRegistry get() {
    // Five providers resolve left to right on each get, and no instance is cached here.
    return newInstance(appMetaProvider.get(), storeProvider.get(), policyProvider.get(), reporterProvider.get(), regionResolverProvider.get());
  }

  public static EndpointRegistry_Factory create(Provider<AppMeta> appMetaProvider,
      Provider<EndpointStore> storeProvider, Provider<EndpointPolicy> policyProvider,
      Provider<EndpointFailureReporter> reporterProvider,
      Provider<RegionResolver> regionResolverProvider) {
    return new EndpointRegistry_Factory(appMetaProvider, storeProvider, policyProvider, reporterProvider, regionResolverProvider);
  }

  public static EndpointRegistry newInstance(AppMeta appMeta, EndpointStore store,
      EndpointPolicy policy, EndpointFailureReporter reporter, RegionResolver regionResolver) {
    return new EndpointRegistry(appMeta, store, policy, reporter, regionResolver);
  }
}

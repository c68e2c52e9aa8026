/*
 * Builds EndpointFailoverInterceptor from an EndpointRegistry, EndpointPolicy and
 * EndpointFailureReporter; the objects it gets are whatever the providers hand out at get time.
 */
package com.dortaren.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndpointFailoverInterceptor_Factory implements Factory<EndpointFailoverInterceptor> {
  private final Provider<EndpointRegistry> registryProvider;

  private final Provider<EndpointPolicy> policyProvider;

  private final Provider<EndpointFailureReporter> reporterProvider;

  public EndpointFailoverInterceptor_Factory(Provider<EndpointRegistry> registryProvider,
      Provider<EndpointPolicy> policyProvider, Provider<EndpointFailureReporter> reporterProvider) {
    this.registryProvider = registryProvider;
    this.policyProvider = policyProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public EndpointFailoverInterceptor get() {
    // Providers are queried in registry, policy, reporter order on every get, and a new
    // interceptor is constructed each time, so nothing is cached here.
    return newInstance(registryProvider.get(), policyProvider.get(), reporterProvider.get());
  }

  public static EndpointFailoverInterceptor_Factory create(Provider<EndpointRegistry> registryProvider,
      Provider<EndpointPolicy> policyProvider, Provider<EndpointFailureReporter> reporterProvider) {
    return new EndpointFailoverInterceptor_Factory(registryProvider, policyProvider, reporterProvider);
  }

  /**
   * Static builder for callers that already hold all three objects.
   */
  public static EndpointFailoverInterceptor newInstance(EndpointRegistry registry,
      EndpointPolicy policy, EndpointFailureReporter reporter) {
    return new EndpointFailoverInterceptor(registry, policy, reporter);
  }
}

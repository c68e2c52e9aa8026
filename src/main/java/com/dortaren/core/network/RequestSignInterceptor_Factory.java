/*
 * Builds RequestSignInterceptor from AppMeta, the contract whose default request signing secret is
 * the ingress secret.
 */
package com.dortaren.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestSignInterceptor_Factory implements Factory<RequestSignInterceptor> {
  private final Provider<AppMeta> appMetaProvider;

  public RequestSignInterceptor_Factory(Provider<AppMeta> appMetaProvider) {
    this.appMetaProvider = appMetaProvider;
  }

  @Override
  public RequestSignInterceptor get() {
    // AppMeta is fetched on each get, and a new interceptor is constructed on each call.
    return newInstance(appMetaProvider.get());
  }

  public static RequestSignInterceptor_Factory create(Provider<AppMeta> appMetaProvider) {
    return new RequestSignInterceptor_Factory(appMetaProvider);
  }

  public static RequestSignInterceptor newInstance(AppMeta appMeta) {
    return new RequestSignInterceptor(appMeta);
  }
}

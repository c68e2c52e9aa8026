/*
 * Builds SessionExpiryInterceptor from a TokenStore, a SessionRenewer and a TokenRefresher
 * supplied by Provider objects. create stores the three providers, and get() asks each one for an
 * instance and passes them to newInstance. newInstance calls the constructor with the arguments in
 * that same order.
 */
package com.dortaren.core.network;

import javax.inject.Provider;

public final class SessionExpiryInterceptor_Factory implements dagger.internal.Factory<SessionExpiryInterceptor> {
  private final Provider<TokenStore> sessionProvider;

  private final Provider<SessionRenewer> renewerProvider;

  private final Provider<TokenRefresher> refresherProvider;

  public SessionExpiryInterceptor_Factory(Provider<TokenStore> sessionProvider,
      Provider<SessionRenewer> renewerProvider, Provider<TokenRefresher> refresherProvider) {
    this.sessionProvider = sessionProvider;
    this.renewerProvider = renewerProvider;
    this.refresherProvider = refresherProvider;
  }

  @Override
  public SessionExpiryInterceptor get() {
    // Every get() calls all three providers again, so whether interceptors share those objects
    // depends on the providers, not on this factory.
    return newInstance(sessionProvider.get(), renewerProvider.get(), refresherProvider.get());
  }

  public static SessionExpiryInterceptor_Factory create(Provider<TokenStore> sessionProvider,
      Provider<SessionRenewer> renewerProvider, Provider<TokenRefresher> refresherProvider) {
    return new SessionExpiryInterceptor_Factory(sessionProvider, renewerProvider, refresherProvider);
  }

  public static SessionExpiryInterceptor newInstance(TokenStore session, SessionRenewer renewer,
      TokenRefresher refresher) {
    return new SessionExpiryInterceptor(session, renewer, refresher);
  }
}

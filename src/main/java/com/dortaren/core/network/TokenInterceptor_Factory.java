/*
 * Builds TokenInterceptor around a SessionManager. create wraps the provider, and get() asks it
 * for a SessionManager on every call. newInstance does the same construction for callers that
 * already hold one.
 */
package com.dortaren.core.network;

import javax.inject.Provider;

public final class TokenInterceptor_Factory implements dagger.internal.Factory<TokenInterceptor> {
  private final Provider<SessionManager> sessionManagerProvider;

  public TokenInterceptor_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public TokenInterceptor get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static TokenInterceptor_Factory create(Provider<SessionManager> sessionManagerProvider) {
    return new TokenInterceptor_Factory(sessionManagerProvider);
  }

  public static TokenInterceptor newInstance(SessionManager sessionManager) {
    return new TokenInterceptor(sessionManager);
  }
}

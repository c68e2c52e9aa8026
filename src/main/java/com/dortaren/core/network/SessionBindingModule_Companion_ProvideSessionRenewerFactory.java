/*
 * Supplies a SessionRenewer by delegating to SessionBindingModule.Companion.provideSessionRenewer
 * with a TokenStore and a SessionManager, instead of calling a constructor, and passes the result
 * through Preconditions.checkNotNullFromProvides before returning it.
 */
package com.dortaren.core.network;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionBindingModule_Companion_ProvideSessionRenewerFactory implements Factory<SessionRenewer> {
  private final Provider<TokenStore> storeProvider;

  private final Provider<SessionManager> sessionProvider;

  public SessionBindingModule_Companion_ProvideSessionRenewerFactory(
      Provider<TokenStore> storeProvider, Provider<SessionManager> sessionProvider) {
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SessionRenewer get() {
    // The store provider is resolved before the session provider, following argument order.
    return provideSessionRenewer(storeProvider.get(), sessionProvider.get());
  }

  public static SessionBindingModule_Companion_ProvideSessionRenewerFactory create(
      Provider<TokenStore> storeProvider, Provider<SessionManager> sessionProvider) {
    return new SessionBindingModule_Companion_ProvideSessionRenewerFactory(storeProvider, sessionProvider);
  }

  /**
   * The companion method chooses the implementation; this static wrapper only passes the result to
   * Preconditions.checkNotNullFromProvides and returns the same reference.
   */
  public static SessionRenewer provideSessionRenewer(TokenStore store, SessionManager session) {
    SessionRenewer renewer = SessionBindingModule.Companion.provideSessionRenewer(store, session);
    Preconditions.checkNotNullFromProvides(renewer);
    return renewer;
  }
}

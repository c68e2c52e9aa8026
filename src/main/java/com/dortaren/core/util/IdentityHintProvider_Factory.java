/*
 * Builds IdentityHintProvider objects through Factory. It holds Provider handles for the Context and
 * SessionManager rather than the objects themselves. On each get it asks both providers for their
 * current values and passes them to the constructor, so objects built at different times may
 * receive different dependencies.
 */
package com.dortaren.core.util;

import dagger.internal.Factory;

import android.content.Context;

import com.dortaren.core.network.SessionManager;

import javax.inject.Provider;

public final class IdentityHintProvider_Factory implements Factory<IdentityHintProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionProvider;

  public IdentityHintProvider_Factory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public IdentityHintProvider get() {
    return newInstance(contextProvider.get(), sessionProvider.get());
  }

  public static IdentityHintProvider_Factory create(Provider<Context> contextProvider,
      Provider<SessionManager> sessionProvider) {
    return new IdentityHintProvider_Factory(contextProvider, sessionProvider);
  }

  public static IdentityHintProvider newInstance(Context context, SessionManager session) {
    return new IdentityHintProvider(context, session);
  }
}

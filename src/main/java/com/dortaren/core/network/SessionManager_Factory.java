/*
 * Builds SessionManager from a Context provider. get() takes a Context from the provider on every
 * call and passes it to newInstance, which can also be called directly without a provider.
 */
package com.dortaren.core.network;

import android.content.Context;

import javax.inject.Provider;

public final class SessionManager_Factory implements dagger.internal.Factory<SessionManager> {
  private final Provider<Context> contextProvider;

  public SessionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionManager get() {
    return newInstance(contextProvider.get());
  }

  public static SessionManager_Factory create(Provider<Context> contextProvider) {
    return new SessionManager_Factory(contextProvider);
  }

  public static SessionManager newInstance(Context context) {
    return new SessionManager(context);
  }
}

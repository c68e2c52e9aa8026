/*
 * Constructs Media3LivePlayer objects for injection from a Context that the provider supplies at
 * get time.
 */
package com.dortaren.core.live;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class Media3LivePlayer_Factory implements Factory<Media3LivePlayer> {
  private final Provider<Context> contextProvider;

  public Media3LivePlayer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Media3LivePlayer get() {
    return newInstance(contextProvider.get());
  }

  public static Media3LivePlayer_Factory create(Provider<Context> contextProvider) {
    return new Media3LivePlayer_Factory(contextProvider);
  }

  /**
   * Each call constructs a new player, and create likewise returns a new factory, unlike the
   * factories backed by a holder.
   */
  public static Media3LivePlayer newInstance(Context context) {
    return new Media3LivePlayer(context);
  }
}

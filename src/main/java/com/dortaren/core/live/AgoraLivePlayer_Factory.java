/*
 * Creates AgoraLivePlayer objects for injection: get reads a Context from the held provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.dortaren.core.live;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class AgoraLivePlayer_Factory implements Factory<AgoraLivePlayer> {
  private final Provider<Context> contextProvider;

  public AgoraLivePlayer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AgoraLivePlayer get() {
    // The provider is asked on every call, and each call constructs a new player.
    return newInstance(contextProvider.get());
  }

  public static AgoraLivePlayer_Factory create(Provider<Context> contextProvider) {
    return new AgoraLivePlayer_Factory(contextProvider);
  }

  public static AgoraLivePlayer newInstance(Context context) {
    return new AgoraLivePlayer(context);
  }
}

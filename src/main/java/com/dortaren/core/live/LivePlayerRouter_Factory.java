/*
 * Assembles a LivePlayerRouter from a Media3LivePlayer and an AgoraLivePlayer, each drawn from its
 * own provider, so the router is given both player kinds when it is constructed.
 */
package com.dortaren.core.live;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePlayerRouter_Factory implements Factory<LivePlayerRouter> {
  private final Provider<Media3LivePlayer> mediaProvider;

  private final Provider<AgoraLivePlayer> agoraProvider;

  public LivePlayerRouter_Factory(Provider<Media3LivePlayer> mediaProvider,
      Provider<AgoraLivePlayer> agoraProvider) {
    this.mediaProvider = mediaProvider;
    this.agoraProvider = agoraProvider;
  }

  @Override
  public LivePlayerRouter get() {
    // Java evaluates arguments left to right, so on every get the media provider is queried before
    // the agora provider.
    return newInstance(mediaProvider.get(), agoraProvider.get());
  }

  public static LivePlayerRouter_Factory create(Provider<Media3LivePlayer> mediaProvider,
      Provider<AgoraLivePlayer> agoraProvider) {
    return new LivePlayerRouter_Factory(mediaProvider, agoraProvider);
  }

  public static LivePlayerRouter newInstance(Media3LivePlayer media, AgoraLivePlayer agora) {
    return new LivePlayerRouter(media, agora);
  }
}

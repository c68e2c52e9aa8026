/*
 * Holds fixed playback message text as string constants, and the private constructor leaves
 * INSTANCE as the only object.
 */
package com.dortaren.core.live;

public final class LivePlaybackMessages {
  public static final String ANCHOR_LEFT = "主播已下播";

  public static final LivePlaybackMessages INSTANCE = new LivePlaybackMessages();

  private LivePlaybackMessages() {
  }
}

/*
 * Stateless stall and timeout rules for live playback, computed only from the states and
 * timestamps that callers pass in.
 */
package com.dortaren.core.live;

public final class LiveStallPolicy {
  public static final long STALL_THRESHOLD_MS = 8000L;

  public static final long PLAY_ATTEMPT_TIMEOUT_MS = 30000L;

  public static final long FIRST_FRAME_TIMEOUT_MS = 12000L;

  public static final long REFRESH_TIMEOUT_MS = 15000L;

  public static final int PLAYER_STATE_BUFFERING = 2;

  public static final LiveStallPolicy INSTANCE = new LiveStallPolicy();

  private LiveStallPolicy() {
  }

  /**
   * State 2 always counts as stalled; otherwise it counts as stalled only when not playing, without
   * error and with playWhenReady true. For example, state 3 while playing with no error and
   * playWhenReady true returns false.
   */
  public final boolean isStalled(int playbackState, boolean isPlaying, boolean hasError,
      boolean playWhenReady) {
    if (playbackState == PLAYER_STATE_BUFFERING) {
      return true;
    } else {
      if (isPlaying || hasError || !playWhenReady) {
        return false;
      }
      return true;
    }
  }

  /**
   * A 15000 ms stall returns false and 15001 returns true.
   */
  public final boolean shouldUnlockRefresh(boolean isStalled, long stallDurationMs) {
    return isStalled && stallDurationMs > REFRESH_TIMEOUT_MS;
  }

  /**
   * attemptAtMs 1000 with stalledSinceMs 31001 gives a difference of 30001, which exceeds 30000,
   * so it gives up when no frame has been seen and an attempt is in flight; attemptAtMs 0 never
   * gives up.
   */
  public final boolean shouldGiveUp(long attemptAtMs, long stalledSinceMs, boolean firstFrameSeen,
      boolean attemptInFlight) {
    return !firstFrameSeen && attemptInFlight && attemptAtMs > 0L && stalledSinceMs - attemptAtMs > PLAY_ATTEMPT_TIMEOUT_MS;
  }
}

/*
 * Contract for a live push session: setup, pushing under a key, teardown, and capture controls.
 */
package com.dortaren.core.live;

public interface LivePublisher {
  void init();

  void startPush(String key);

  void stopPush();

  void stopPush(boolean reset);

  void release();

  boolean isReady();

  void switchCamera();

  void setMuted(boolean muted);

  void setBeauty(int level);

  public static final class DefaultImpls {
    /**
     * The default stopPush with a flag delegates to plain stopPush.
     */
    public static void stopPush(LivePublisher $this, boolean reset) {
      $this.stopPush();
    }
  }
}

/*
 * Getters for the playback error message and buffering, both typed as N_2.
 */
package com.dortaren.core.live;

import z3.N_2;

public interface LivePlaybackStatus {
  N_2 getErrorMessage();

  N_2 getBuffering();
}

/*
 * Single-method hook that lets a caller resume a live preview.
 */
package com.dortaren.core.live;

public interface LivePreviewLifecycle {
  void resumePreview();
}

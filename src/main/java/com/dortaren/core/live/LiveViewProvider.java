/*
 * Contract for a component that creates and releases its own View and reports a preview aspect.
 */
package com.dortaren.core.live;

import android.content.Context;
import android.view.View;

import z3.N_2;

public interface LiveViewProvider {
  View createView(Context context);

  void releaseView();

  N_2 getPreviewAspect();

  public static final class DefaultImpls {
    /**
     * Returns one shared object, so every implementation without an override gets the same value.
     */
    public static N_2 getPreviewAspect(LiveViewProvider $this) {
      return LiveUiContractsKt.DEFAULT_PREVIEW_ASPECT;
    }
  }
}

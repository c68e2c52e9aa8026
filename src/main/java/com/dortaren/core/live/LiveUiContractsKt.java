/*
 * Shared default preview aspect of 0.5625, which is 9/16, built by i_2.c once when the class
 * loads.
 */
package com.dortaren.core.live;

import z3.i_2;
import z3.w_2;

public final class LiveUiContractsKt {
  static final w_2 DEFAULT_PREVIEW_ASPECT = i_2.c(0.5625F);
}

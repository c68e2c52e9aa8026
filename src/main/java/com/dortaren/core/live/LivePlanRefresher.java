/*
 * Refreshes live sources: refreshSources takes a d_2 typed over a LiveSource list and returns
 * Object.
 */
package com.dortaren.core.live;

import c3.d_2;

import com.dortaren.core.model.LiveSource;

import java.util.List;

public interface LivePlanRefresher {
  Object refreshSources(d_2<? super List<LiveSource>> onComplete);
}

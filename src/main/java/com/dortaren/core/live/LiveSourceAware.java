/*
 * Accepts a LiveSource list and returns the sources in the order the implementation chooses.
 */
package com.dortaren.core.live;

import com.dortaren.core.model.LiveSource;

import java.util.List;

public interface LiveSourceAware {
  void setSources(List<LiveSource> sources);

  List<LiveSource> orderedSources();
}

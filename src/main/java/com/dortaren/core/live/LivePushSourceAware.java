/*
 * Accepts push LiveSource lists and switches the endpoint by index, returning a boolean result.
 */
package com.dortaren.core.live;

import com.dortaren.core.model.LiveSource;

import java.util.List;

public interface LivePushSourceAware {
  void setPushSources(List<LiveSource> sources);

  boolean switchPushEndpoint(int idx);
}

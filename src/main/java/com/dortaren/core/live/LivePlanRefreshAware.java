/*
 * Lets a component receive a LivePlanRefresher through a setter rather than its constructor.
 */
package com.dortaren.core.live;

public interface LivePlanRefreshAware {
  void setPlanRefresher(LivePlanRefresher refresher);
}

/*
 * View-level component that records its singleton, activity-retained and activity ancestors and
 * nothing more. The View passed in is dropped, and no injection methods are declared.
 */
package com.dortaren.user;

import android.view.View;

final class DaggerUserApp_HiltComponents_SingletonC$ViewCImpl extends UserApp_HiltComponents$ViewC {
  /**
   * Self reference; nothing in this class reads it.
   */
  private final DaggerUserApp_HiltComponents_SingletonC$ViewCImpl viewCImpl = this;

  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * viewParam is accepted to match the public constructor but not kept; only the three parent
   * components are stored.
   */
  private DaggerUserApp_HiltComponents_SingletonC$ViewCImpl(
      DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, View viewParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  // Accessible entry point for the component builders; the int is ignored.
  public DaggerUserApp_HiltComponents_SingletonC$ViewCImpl(
      DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, View viewParam, int marker) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, viewParam);
  }
}

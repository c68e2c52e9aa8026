/*
 * View component for views hosted in a fragment. It holds all four ancestors, from the singleton
 * down to the fragment component that FragmentCImpl.viewWithFragmentComponentBuilder passes in, so
 * it can reach anything they expose. The View itself is not stored, and no injection methods are
 * declared.
 */
package com.dortaren.user;

import android.view.View;

final class DaggerUserApp_HiltComponents_SingletonC$ViewWithFragmentCImpl extends UserApp_HiltComponents$ViewWithFragmentC {
  private final DaggerUserApp_HiltComponents_SingletonC$ViewWithFragmentCImpl viewWithFragmentCImpl = this;

  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * Holding the fragment component is what distinguishes this class from ViewCImpl, which stops at
   * the activity component.
   */
  private final DaggerUserApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  /**
   * The fragment component is the fourth argument; viewParam is dropped after construction.
   */
  private DaggerUserApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerUserApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, View viewParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;
  }

  // Accessible entry point for the component builders; the int is ignored.
  public DaggerUserApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerUserApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, View viewParam, int marker) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, viewParam);
  }
}

/*
 * Fragment-level component that holds its three ancestor components and delegates ViewModel
 * factory lookup to the activity component. It builds view-with-fragment components that carry all
 * four levels; the public constructor always passes null for the fragment, and the fragment is
 * dropped.
 */
package com.dortaren.user;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

final class DaggerUserApp_HiltComponents_SingletonC$FragmentCImpl extends UserApp_HiltComponents$FragmentC {
  /**
   * Self reference given to ViewWithFragmentCBuilder as the fragment parent.
   */
  private final DaggerUserApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = this;

  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  public DaggerUserApp_HiltComponents_SingletonC$FragmentCImpl(
      DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, null);
  }

  // The fragment itself is not kept; callers pass null.
  private DaggerUserApp_HiltComponents_SingletonC$FragmentCImpl(
      DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, Fragment fragmentParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Fragments use exactly the activity's ViewModel keys and ViewModel component builder, because
    // nothing here adds keys of its own. Each call still yields a new factory from the activity
    // component.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // Unlike the activity's builders, this one receives four ancestors, so views inside a fragment
    // can also reach the fragment component.
    return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
  }
}

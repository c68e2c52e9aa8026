/*
 * Activity-level component. It keeps references to the singleton and activity-retained components
 * it was built from. It reports the ViewModel key set and the factory used by this activity's
 * ViewModels, injects MainActivity, and hands out builders for fragment and view components. The
 * Activity passed in is not stored, so everything here is resolved through the two parent
 * components.
 */
package com.dortaren.user;

import android.app.Activity;

import com.dortaren.core.network.SessionManager;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import h2.U_2;
import h2.w0_2;

import java.util.Map;

final class DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl extends UserApp_HiltComponents$ActivityC {
  /**
   * Self reference handed to the fragment and view builders so that child components can reach
   * this activity component.
   */
  private final DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;

  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * The activity argument is accepted to match the public constructor's signature but is dropped;
   * only the two parent components are kept.
   */
  private DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl(
      DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activityParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  // Accessible entry point for the component builders; the int is ignored.
  public DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl(
      DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activityParam, int marker) {
    this(singletonCImpl, activityRetainedCImpl, activityParam);
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // Every call builds a fresh key collection of 32 string keys, each paired with Boolean.TRUE.
    // These are the same 32 keys, in the same order, as ViewModelCImpl.getHiltViewModelMap, so a
    // key added or removed there has to change here too.
    h2.v_2.c(32, "expectedSize");
    U_2 builder = new U_2(32);
    // The 32 passed to h2.v_2.c and to U_2 equals the number of b calls below, one per key.
    Boolean present = Boolean.TRUE;
    builder.b("A2.N", present);
    builder.b("B2.j", present);
    builder.b("C2.d", present);
    builder.b("D2.m", present);
    builder.b("U2.d", present);
    builder.b("P2.m", present);
    builder.b("D2.D", present);
    builder.b("D2.S", present);
    builder.b("P2.y", present);
    builder.b("E2.k", present);
    builder.b("H2.n", present);
    builder.b("I2.l", present);
    builder.b("I2.Q", present);
    builder.b("J2.r", present);
    builder.b("V2.h", present);
    builder.b("K2.Y", present);
    builder.b("L2.K", present);
    builder.b("M2.l", present);
    builder.b("P2.F", present);
    builder.b("Q2.f", present);
    builder.b("O2.e", present);
    builder.b("P2.O", present);
    builder.b("P2.Q", present);
    builder.b("W2.z", present);
    builder.b("Q2.m", present);
    builder.b("R2.l", present);
    builder.b("T2.m", present);
    builder.b("N2.h", present);
    builder.b("T2.E", present);
    builder.b("T2.n0", present);
    builder.b("T2.v0", present);
    builder.b("W2.J", present);
    // The result of builder.a() is wrapped in X2.b_2 to produce the Map this method returns.
    w0_2 map = builder.a();
    return new X2.b_2(map);
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Calls getViewModelKeys again instead of caching it, so each factory gets its own newly built
    // key collection. That collection is paired with a new ViewModelCBuilder bound to the same
    // singleton and retained components.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    injectMainActivity2(activity);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Passes this component as a third argument, whereas ActivityRetainedCImpl constructs
    // ActivityFragmentCBuilder with only two, so one builder class serves both the activity and
    // fragment levels.
    return new ActivityFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  private MainActivity injectMainActivity2(MainActivity instance) {
    // Goes through the static getter because the provider field is private to SingletonCImpl. It
    // reads the same sessionManagerProvider field that SingletonCImpl.injectUserApp2 uses for
    // UserApp, and casts the get() result.
    instance.sessionManager = (SessionManager) DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl.getSessionManagerProvider(singletonCImpl).get();
    return instance;
  }
}

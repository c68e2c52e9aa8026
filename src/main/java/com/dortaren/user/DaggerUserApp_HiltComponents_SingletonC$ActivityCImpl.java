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

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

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
    // Every call builds a fresh key collection of string keys, each paired with Boolean.TRUE.
    // These are the same keys, in the same order, as ViewModelCImpl.getHiltViewModelMap, so a
    // key added or removed there has to change here too.
    ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(10);
    // The size passed to the builder equals the number of put calls below, one per key.
    Boolean present = Boolean.TRUE;
    builder.put("com.dortaren.user.ui.me.AccountViewModel", present);
    builder.put("com.dortaren.user.ui.chat.ContactViewModel", present);
    builder.put("com.dortaren.user.ui.home.HomeViewModel", present);
    builder.put("com.dortaren.user.LaunchAdViewModel", present);
    builder.put("com.dortaren.user.ui.live.LiveRoomViewModel", present);
    builder.put("com.dortaren.user.ui.auth.LoginViewModel", present);
    builder.put("com.dortaren.user.ui.chat.MessageViewModel", present);
    builder.put("com.dortaren.user.ui.wallet.WalletViewModel", present);
    builder.put("com.dortaren.user.AvatarPickerViewModel", present);
    builder.put("com.dortaren.user.CallPickerViewModel", present);
    // The built map is wrapped in LazyClassKeyMap.of to produce the Map this method returns.
    ImmutableMap<String, Boolean> map = builder.build();
    return LazyClassKeyMap.of(map);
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
    // ActivityCBuilder with only two.
    return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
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

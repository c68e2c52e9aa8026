/*
 * Activity-retained component that keeps the singleton component and one provider for
 * ActivityRetainedLifecycle. It builds activity components that point back to both; the
 * saved-state holder passed in is not kept after construction.
 */
package com.dortaren.user;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

final class DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl extends UserApp_HiltComponents$ActivityRetainedC {
  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Self reference passed to ActivityCBuilder as the retained parent of every activity
   * component built here.
   */
  private final DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

  private Provider provideActivityRetainedLifecycleProvider;

  private DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      SavedStateHandleHolder savedStateHandleHolderParam) {
    this.singletonCImpl = singletonCImpl;

    initialize(savedStateHandleHolderParam);

  }

  // Accessible entry point for the component builders; the int is ignored.
  public DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      SavedStateHandleHolder savedStateHandleHolderParam, int marker) {
    this(singletonCImpl, savedStateHandleHolderParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
    // Created once, in the constructor, so every getActivityRetainedLifecycle call on this
    // component goes through this same provider object. The holder parameter is not read.
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The provider's result is cast to ActivityRetainedLifecycle on each call.
    return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
  }
}

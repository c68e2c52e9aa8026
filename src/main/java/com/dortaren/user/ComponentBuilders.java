/*
 * The builders of the hand-kept component tree, one per child component, as Hilt generates them:
 * each collects its seed instance and creates the matching *CImpl with its parent components.
 */
package com.dortaren.user;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private SavedStateHandleHolder savedStateHandleHolder;

  ActivityRetainedCBuilder(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public UserApp_HiltComponents$ActivityRetainedC build() {
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder, 0);
  }
}

final class ServiceCBuilder implements ServiceComponentBuilder {
  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private Service service;

  ServiceCBuilder(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public ServiceCBuilder service(Service service) {
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public UserApp_HiltComponents$ServiceC build() {
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new DaggerUserApp_HiltComponents_SingletonC$ServiceCImpl(singletonCImpl, service, 0);
  }
}

final class ActivityCBuilder implements ActivityComponentBuilder {
  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private Activity activity;

  ActivityCBuilder(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ActivityCBuilder activity(Activity activity) {
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public UserApp_HiltComponents$ActivityC build() {
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity, 0);
  }
}

final class FragmentCBuilder implements FragmentComponentBuilder {
  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  FragmentCBuilder(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public FragmentCBuilder fragment(Fragment fragment) {
    Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public UserApp_HiltComponents$FragmentC build() {
    return new DaggerUserApp_HiltComponents_SingletonC$FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }
}

final class ViewCBuilder implements ViewComponentBuilder {
  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private View view;

  ViewCBuilder(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public ViewCBuilder view(View view) {
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public UserApp_HiltComponents$ViewC build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new DaggerUserApp_HiltComponents_SingletonC$ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view, 0);
  }
}

final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  private View view;

  ViewWithFragmentCBuilder(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerUserApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;
  }

  @Override
  public ViewWithFragmentCBuilder view(View view) {
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public UserApp_HiltComponents$ViewWithFragmentC build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new DaggerUserApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view, 0);
  }
}

final class ViewModelCBuilder implements ViewModelComponentBuilder {
  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private SavedStateHandle savedStateHandle;

  private ViewModelLifecycle viewModelLifecycle;

  ViewModelCBuilder(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public UserApp_HiltComponents$ViewModelC build() {
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new DaggerUserApp_HiltComponents_SingletonC$ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle, 0);
  }
}

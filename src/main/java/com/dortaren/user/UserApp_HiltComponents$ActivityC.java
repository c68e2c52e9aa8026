/*
 * Declares the activity-scoped Hilt component, a child of the activity-retained component. Its
 * implementation injects MainActivity. Through its entry points it supplies ViewModel factories
 * and builders for fragment and view components. Objects marked @ActivityScoped are shared within
 * one activity instance.
 */
package com.dortaren.user;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

@ActivityScoped
public abstract class UserApp_HiltComponents$ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
  @Override
  public abstract void injectMainActivity(MainActivity mainActivity);
}

/*
 * Declares the application-wide root Hilt component. It injects UserApp, exposes the fragment
 * getContext flag, and builds activity-retained and service child components. @Singleton bindings,
 * such as DefaultDispatcherProvider, exist only once here.
 */
package com.dortaren.user;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

@Singleton
public abstract class UserApp_HiltComponents$SingletonC implements UserApp_GeneratedInjector, PrefetchTask.Deps, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  @Override
  public abstract void injectUserApp(UserApp userApp);
}

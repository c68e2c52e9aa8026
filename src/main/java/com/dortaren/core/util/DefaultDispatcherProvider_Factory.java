/*
 * Supplies DefaultDispatcherProvider objects through Factory; create always returns one factory, held
 * in a nested class that loads lazily.
 */
package com.dortaren.core.util;

import dagger.internal.Factory;

public final class DefaultDispatcherProvider_Factory implements Factory<DefaultDispatcherProvider> {
  @Override
  public DefaultDispatcherProvider get() {
    // Every call builds a new provider, so this method alone keeps no single instance.
    return newInstance();
  }

  public static DefaultDispatcherProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultDispatcherProvider newInstance() {
    return new DefaultDispatcherProvider();
  }

  public static final class InstanceHolder {
    private static final DefaultDispatcherProvider_Factory INSTANCE = new DefaultDispatcherProvider_Factory();

    private InstanceHolder() {
    }
  }
}

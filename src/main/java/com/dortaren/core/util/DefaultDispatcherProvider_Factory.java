/*
 * Supplies DefaultDispatcherProvider objects through c_2; create always returns one factory, held
 * in a nested class that loads lazily.
 */
package com.dortaren.core.util;

import X2.c_2;

public final class DefaultDispatcherProvider_Factory implements c_2 {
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

/*
 * RegionResolver needs no dependencies, so one stateless factory from InstanceHolder serves every
 * create call, while get builds a new resolver each time.
 */
package com.dortaren.core.network;

import dagger.internal.Factory;

public final class RegionResolver_Factory implements Factory<RegionResolver> {
  @Override
  public RegionResolver get() {
    return newInstance();
  }

  public static RegionResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegionResolver newInstance() {
    return new RegionResolver();
  }

  public static final class InstanceHolder {
    private static final RegionResolver_Factory INSTANCE = new RegionResolver_Factory();

    private InstanceHolder() {
    }
  }
}

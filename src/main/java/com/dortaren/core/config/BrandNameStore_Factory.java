/*
 * Builds BrandNameStore instances for injection, taking the Context from a javax.inject Provider
 * each time get runs instead of holding a Context.
 */
package com.dortaren.core.config;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class BrandNameStore_Factory implements Factory<BrandNameStore> {
  private final Provider<Context> contextProvider;

  public BrandNameStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrandNameStore get() {
    return newInstance(contextProvider.get());
  }

  public static BrandNameStore_Factory create(Provider<Context> contextProvider) {
    return new BrandNameStore_Factory(contextProvider);
  }

  /**
   * Static path that skips the provider, so callers that already hold a Context can build the
   * store directly.
   */
  public static BrandNameStore newInstance(Context context) {
    return new BrandNameStore(context);
  }
}

/*
 * Service-level component that keeps only the singleton component. The Service instance it is
 * built for is dropped, and no injection methods are declared here.
 */
package com.dortaren.user;

import android.app.Service;

final class DaggerUserApp_HiltComponents_SingletonC$ServiceCImpl extends UserApp_HiltComponents$ServiceC {
  private final DaggerUserApp_HiltComponents_SingletonC$ServiceCImpl serviceCImpl = this;

  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * serviceParam is accepted to match the public constructor but never stored.
   */
  private DaggerUserApp_HiltComponents_SingletonC$ServiceCImpl(
      DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, Service serviceParam) {
    this.singletonCImpl = singletonCImpl;
  }

  // Accessible entry point for the component builders; the int is ignored.
  public DaggerUserApp_HiltComponents_SingletonC$ServiceCImpl(
      DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, Service serviceParam,
      int marker) {
    this(singletonCImpl, serviceParam);
  }
}

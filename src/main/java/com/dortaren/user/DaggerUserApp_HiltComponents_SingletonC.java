/*
 * Entry to the hand-kept component tree: the builder takes the application context module and
 * returns the singleton component.
 */
package com.dortaren.user;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

public final class DaggerUserApp_HiltComponents_SingletonC {
  private DaggerUserApp_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public UserApp_HiltComponents$SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl(applicationContextModule, 0);
    }
  }
}

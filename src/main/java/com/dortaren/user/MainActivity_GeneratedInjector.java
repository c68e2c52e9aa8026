package com.dortaren.user;

/** Hilt's members-injection entry point for MainActivity, implemented by the activity component. */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

package com.dortaren.user;

/** Hilt's members-injection entry point for UserApp, implemented by the singleton component. */
public interface UserApp_GeneratedInjector {
  void injectUserApp(UserApp userApp);
}

package com.dortaren.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.dortaren.core";

  public static final String BUILD_TYPE = "release";

  public static final String CHANNEL = "customer";

  public static final String UPDATE_MANIFEST_URL = "https://files.example/update.json";

  public static final String UPDATE_FALLBACK_URL = "https://files.example/";
}

package com.jalrino.generator;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalrino.generator";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.49";
  public static final int VERSION_CODE = 49;
}

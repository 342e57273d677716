package com.lemon.sxkt;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lemon.sxkt";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sxkt";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.8";
}

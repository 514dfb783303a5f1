package com.talvovia.apple;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talvovia.apple";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wandoujia";
  public static final int VERSION_CODE = 28;
  public static final String VERSION_NAME = "2.7.1";
  public static final boolean LOG_DEBUG = false;
}

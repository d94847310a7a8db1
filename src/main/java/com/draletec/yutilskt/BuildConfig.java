package com.draletec.yutilskt;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.draletec.yutilskt";
  public static final String BUILD_TYPE = "release";
}

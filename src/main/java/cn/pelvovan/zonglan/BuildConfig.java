package cn.pelvovan.zonglan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.pelvovan.zonglan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yzdsb";
  public static final int VERSION_CODE = 2561214;
  public static final String VERSION_NAME = "2.5.6";
}

package com.elveza.squirrels.baidu;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elveza.squirrels.baidu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zhushou";
  public static final int VERSION_CODE = 3450;
  public static final String VERSION_NAME = "1.0.0.3450";
}

package com.welrator.order;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  @Deprecated
  public static final String APPLICATION_ID = "com.welrator.order";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 272;
  public static final String VERSION_NAME = "2.7.2";
  public static final String LIBRARY_PACKAGE_NAME = "com.welrator.order";
}

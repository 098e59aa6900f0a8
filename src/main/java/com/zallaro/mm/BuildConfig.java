package com.zallaro.mm;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zallaro.mm";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "45453832334346";
  public static final int VERSION_CODE = 1945;
  public static final String VERSION_NAME = "19.4.5";
}

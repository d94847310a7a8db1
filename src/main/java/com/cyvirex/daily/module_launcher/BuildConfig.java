package com.cyvirex.daily.module_launcher;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.cyvirex.daily.module_launcher";
    public static final String BUILD_TYPE = "release";
}

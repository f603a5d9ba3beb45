/*
 * Two version strings kept as compile-time constants.
 */
package com.ixnevex.cloud.webtv.yunshang.config;

public class MyConfig {
    public static final String eduVersion = "1";
    public static final String version = "1";
}

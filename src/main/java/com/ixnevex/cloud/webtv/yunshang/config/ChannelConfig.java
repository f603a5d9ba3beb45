/*
 * Compile-time constants for this channel build: a site name and two web page addresses.
 */
package com.ixnevex.cloud.webtv.yunshang.config;

public class ChannelConfig {
    public static final String SITE_NAME = "yunshang";
    public static final String LUCK_DRAW_URL = "http://luckdraw.channel.example/";
    public static final String COMPLAIN_URL = "http://conf.channel.example/App_Config/complain.html";
}

/*
 * Carries three Strings, token, uptoken and prefix, that are stored separately and never combined
 * here.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class UpTokenBean {
    private String token;
    private String uptoken;
    private String prefix;

    public String getToken() {
        return token;
    }

    public String getUptoken() {
        return uptoken;
    }

    public String getPrefix() {
        return prefix;
    }
}

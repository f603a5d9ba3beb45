/*
 * Response wrapper holding a numeric code and an array of strings, exposed through getters only.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

public class BaseArrayBean {
    private int code;
    private String[] data;

    public int getCode() {
        return code;
    }

    public String[] getData() {
        return data;
    }
}

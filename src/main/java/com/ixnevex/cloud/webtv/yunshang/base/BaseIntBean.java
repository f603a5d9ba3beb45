/*
 * Response wrapper holding a numeric code, a message and an int data value, exposed through
 * getters only.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

public class BaseIntBean {
    private int code;
    private String message;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}

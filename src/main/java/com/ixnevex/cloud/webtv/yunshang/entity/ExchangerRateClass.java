package com.ixnevex.cloud.webtv.yunshang.entity;

public class ExchangerRateClass {
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}

package com.ixnevex.cloud.webtv.yunshang.entity.json;

public class JsonString {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

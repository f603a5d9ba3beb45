package com.ixnevex.cloud.webtv.yunshang.entity.json;

public class JsonPracticeActDetail {
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}

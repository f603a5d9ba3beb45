package com.ixnevex.cloud.webtv.yunshang.entity.json;

import java.util.List;

public class JsonMessageDetail {
    private int code;
    private String message;
    private List<Object> data;

    public int getCode() {
        return code;
    }

    public List<Object> getData() {
        return data;
    }
}

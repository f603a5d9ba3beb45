package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

public class JsonCircleDetail {
    private int code;
    private String message;
    private CircleHomeBean data;

    public int getCode() {
        return code;
    }

    public CircleHomeBean getData() {
        return data;
    }
}

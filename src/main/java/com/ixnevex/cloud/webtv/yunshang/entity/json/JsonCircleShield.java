package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

public class JsonCircleShield {
    private int code;
    private String message;
    private List<CircleHomeBean.User> data;

    public int getCode() {
        return code;
    }

    public List<CircleHomeBean.User> getData() {
        return data;
    }
}

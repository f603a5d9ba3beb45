package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

public class JsonCirclePost {
    private int code;
    private String message;
    private List<CircleHomeBean.PostList> data;

    public int getCode() {
        return code;
    }

    public List<CircleHomeBean.PostList> getData() {
        return data;
    }
}

/*
 * Pairs an int code with a list of CircleHomeBean.TagList items. This differs from JsonCircleTag,
 * which holds just one.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

public class JsonCircleTopic {
    private int code;
    private List<CircleHomeBean.TagList> data;

    public int getCode() {
        return code;
    }

    public List<CircleHomeBean.TagList> getData() {
        return data;
    }
}

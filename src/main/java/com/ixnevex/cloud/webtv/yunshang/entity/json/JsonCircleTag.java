/*
 * Pairs an int code with a single CircleHomeBean.TagList payload, which can be null.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

public class JsonCircleTag {
    private int code;
    private CircleHomeBean.TagList data;

    public int getCode() {
        return code;
    }

    public CircleHomeBean.TagList getData() {
        return data;
    }
}

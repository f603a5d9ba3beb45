/*
 * Pairs an int code with a list of CircleHomeBean items; the list is null unless filled from
 * outside the class.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

public class JsonCircleHome {
    private int code;
    private List<CircleHomeBean> data;

    public int getCode() {
        return code;
    }

    public List<CircleHomeBean> getData() {
        return data;
    }
}

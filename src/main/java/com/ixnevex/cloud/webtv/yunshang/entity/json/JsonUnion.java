/*
 * Response wrapper holding an integer code and a List of UnionBean entries, exposed read-only
 * through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;

import java.util.List;

public class JsonUnion {
    private int code;
    private List<UnionBean> data;

    public int getCode() {
        return code;
    }

    public List<UnionBean> getData() {
        return data;
    }
}

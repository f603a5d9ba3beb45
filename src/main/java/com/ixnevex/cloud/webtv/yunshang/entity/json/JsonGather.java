/*
 * Response wrapper holding an integer code and a List of GatherBean entries, exposed read-only
 * through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.GatherBean;

import java.util.List;

public class JsonGather {
    private int code;
    private List<GatherBean> data;

    public int getCode() {
        return code;
    }

    public List<GatherBean> getData() {
        return data;
    }
}

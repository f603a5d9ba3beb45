/*
 * Response wrapper holding an integer code and a List of AdvHomeBean entries, exposed read-only
 * through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;

import java.util.List;

public class JsonHomeAdv {
    private int code;
    private List<AdvHomeBean> data;

    public int getCode() {
        return code;
    }

    public List<AdvHomeBean> getData() {
        return data;
    }
}

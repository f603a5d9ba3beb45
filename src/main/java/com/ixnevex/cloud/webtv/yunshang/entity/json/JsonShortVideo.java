/*
 * Response wrapper holding an integer code and a List of ShortVideoBean entries, exposed read-only
 * through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;

import java.util.List;

public class JsonShortVideo {
    private int code;
    private List<ShortVideoBean> data;

    public int getCode() {
        return code;
    }

    public List<ShortVideoBean> getData() {
        return data;
    }
}

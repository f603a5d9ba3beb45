/*
 * Response wrapper holding an integer code and a List of NewsBean entries, exposed read-only
 * through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

public class JsonNotGather {
    private int code;
    private List<NewsBean> data;

    public int getCode() {
        return code;
    }

    public List<NewsBean> getData() {
        return data;
    }
}

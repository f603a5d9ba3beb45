/*
 * Response wrapper holding an integer code and a List of TeleTextBean entries, exposed read-only
 * through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.TeleTextBean;

import java.util.List;

public class JsonTeleTextList {
    private int code;
    private List<TeleTextBean> data;

    public int getCode() {
        return code;
    }

    public List<TeleTextBean> getData() {
        return data;
    }
}

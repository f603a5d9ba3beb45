/*
 * Response wrapper holding an integer code and a List of PracticeListBean entries, exposed
 * read-only through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

import java.util.List;

public class JsonStreetListBean {
    private int code;
    private List<PracticeListBean> data;

    public int getCode() {
        return code;
    }

    public List<PracticeListBean> getData() {
        return data;
    }
}

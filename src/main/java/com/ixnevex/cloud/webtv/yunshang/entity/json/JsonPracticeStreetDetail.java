/*
 * Response wrapper holding an integer code and a single PracticeListBean payload, exposed
 * read-only through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

public class JsonPracticeStreetDetail {
    private int code;
    private PracticeListBean data;

    public int getCode() {
        return code;
    }

    public PracticeListBean getData() {
        return data;
    }
}

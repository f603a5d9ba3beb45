/*
 * Response wrapper holding an integer code and a single PracticeOrderListBean object, not a list,
 * as data.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderListBean;

public class JsonPracticeOrderList {
    private int code;
    private PracticeOrderListBean data;

    public int getCode() {
        return code;
    }

    public PracticeOrderListBean getData() {
        return data;
    }
}

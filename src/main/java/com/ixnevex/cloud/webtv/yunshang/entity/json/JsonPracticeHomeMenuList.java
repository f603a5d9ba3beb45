/*
 * Response wrapper holding an integer code and a single PracticeHomeMenuListBean object, not a
 * list, as its data.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeHomeMenuListBean;

public class JsonPracticeHomeMenuList {
    private int code;
    private PracticeHomeMenuListBean data;

    public int getCode() {
        return code;
    }

    public PracticeHomeMenuListBean getData() {
        return data;
    }
}

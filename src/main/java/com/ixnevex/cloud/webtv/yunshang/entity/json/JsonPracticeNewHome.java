/*
 * Response wrapper holding an integer code and one PracticeNewHomeBean payload, exposed read-only
 * through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeNewHomeBean;

public class JsonPracticeNewHome {
    private int code;
    private PracticeNewHomeBean data;

    public int getCode() {
        return code;
    }

    public PracticeNewHomeBean getData() {
        return data;
    }
}

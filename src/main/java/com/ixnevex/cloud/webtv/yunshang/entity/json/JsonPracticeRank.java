/*
 * Response wrapper holding an integer code and one PracticeRankBean payload, exposed read-only
 * through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeRankBean;

public class JsonPracticeRank {
    private int code;
    private PracticeRankBean data;

    public int getCode() {
        return code;
    }

    public PracticeRankBean getData() {
        return data;
    }
}

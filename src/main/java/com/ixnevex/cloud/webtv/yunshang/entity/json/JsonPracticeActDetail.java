/*
 * Response wrapper holding an integer code and one PracticeActDetailBean payload, exposed
 * read-only through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeActDetailBean;

public class JsonPracticeActDetail {
    private int code;
    private PracticeActDetailBean data;

    public int getCode() {
        return code;
    }

    public PracticeActDetailBean getData() {
        return data;
    }
}

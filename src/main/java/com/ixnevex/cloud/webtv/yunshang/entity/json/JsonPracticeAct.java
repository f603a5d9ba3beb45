/*
 * Response wrapper holding an integer code and a List of PracticeAcitivityBean entries, exposed
 * read-only through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;

import java.util.List;

public class JsonPracticeAct {
    private int code;
    private List<PracticeAcitivityBean> data;

    public int getCode() {
        return code;
    }

    public List<PracticeAcitivityBean> getData() {
        return data;
    }
}

/*
 * Response wrapper holding an integer code and a List of PracticeTagBean entries. It has the same
 * structure as JsonPracticeTag.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTagBean;

import java.util.List;

public class JsonPracticeTeamTag {
    private int code;
    private List<PracticeTagBean> data;

    public int getCode() {
        return code;
    }

    public List<PracticeTagBean> getData() {
        return data;
    }
}

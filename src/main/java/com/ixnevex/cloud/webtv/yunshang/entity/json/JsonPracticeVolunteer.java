/*
 * Response wrapper holding an integer code and a List of PracticeVolunteerBean entries. Both
 * fields are read through getters only.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;

import java.util.List;

public class JsonPracticeVolunteer {
    private int code;
    private List<PracticeVolunteerBean> data;

    public int getCode() {
        return code;
    }

    public List<PracticeVolunteerBean> getData() {
        return data;
    }
}

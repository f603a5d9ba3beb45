/*
 * Response wrapper holding an integer code and one PracticeVolunteerDetailBean payload, exposed
 * read-only through its getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerDetailBean;

public class JsonPracticeVolunteerDetail {
    private int code;
    private PracticeVolunteerDetailBean data;

    public int getCode() {
        return code;
    }

    public PracticeVolunteerDetailBean getData() {
        return data;
    }
}

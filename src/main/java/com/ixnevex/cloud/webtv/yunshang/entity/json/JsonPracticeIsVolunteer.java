/*
 * Response wrapper holding an integer code and one PracticeIsVolunteerBean payload, exposed
 * read-only through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;

public class JsonPracticeIsVolunteer {
    private int code;
    private PracticeIsVolunteerBean data;

    public int getCode() {
        return code;
    }

    public PracticeIsVolunteerBean getData() {
        return data;
    }
}

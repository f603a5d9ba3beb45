/*
 * Response wrapper holding an integer code and one PracticeTeamBean payload, the single-item form
 * of team data.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;

public class JsonPracticeTeamDetail {
    private int code;
    private PracticeTeamBean data;

    public int getCode() {
        return code;
    }

    public PracticeTeamBean getData() {
        return data;
    }
}

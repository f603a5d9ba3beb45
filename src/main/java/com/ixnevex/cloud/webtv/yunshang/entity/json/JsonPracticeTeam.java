/*
 * Response wrapper holding an integer code and a List of PracticeTeamBean entries, exposed
 * read-only through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;

import java.util.List;

public class JsonPracticeTeam {
    private int code;
    private List<PracticeTeamBean> data;

    public int getCode() {
        return code;
    }

    public List<PracticeTeamBean> getData() {
        return data;
    }
}

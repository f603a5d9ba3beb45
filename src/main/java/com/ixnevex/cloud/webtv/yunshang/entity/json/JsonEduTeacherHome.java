/*
 * Response wrapper holding an integer code and one EduTeacherHomeBean payload, exposed read-only
 * through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduTeacherHomeBean;

public class JsonEduTeacherHome {
    private int code;
    private EduTeacherHomeBean data;

    public int getCode() {
        return code;
    }

    public EduTeacherHomeBean getData() {
        return data;
    }
}

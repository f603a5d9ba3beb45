/*
 * Response wrapper that pairs an integer status code with a single EduCourseDetailBean payload.
 * Both fields are read-only.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseDetailBean;

public class JsonEduCourseDetail {
    private int code;
    private EduCourseDetailBean data;

    public int getCode() {
        return code;
    }

    public EduCourseDetailBean getData() {
        return data;
    }
}

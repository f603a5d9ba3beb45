/*
 * Pairs an int code with a single EduCourseBean payload, which stays null unless set.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseBean;

public class JsonEduCourse {
    private int code;
    private EduCourseBean data;

    public int getCode() {
        return code;
    }

    public EduCourseBean getData() {
        return data;
    }
}

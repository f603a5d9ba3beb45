/*
 * Pairs an int code with a list of EduCourseAnswerBean items; check the list for null before
 * iterating it.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseAnswerBean;

import java.util.List;

public class JsonEduCourseAnswer {
    private int code;
    private List<EduCourseAnswerBean> data;

    public int getCode() {
        return code;
    }

    public List<EduCourseAnswerBean> getData() {
        return data;
    }
}

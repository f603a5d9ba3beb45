/*
 * Response wrapper that pairs an integer status code with a list of EduCourseDetailBean items.
 * Getters expose both fields read-only.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseDetailBean;

import java.util.List;

public class JsonEduCourseDetailList {
    private int code;
    private List<EduCourseDetailBean> data;

    public int getCode() {
        return code;
    }

    public List<EduCourseDetailBean> getData() {
        return data;
    }
}

/*
 * A course list plus an info text and a subscribe flag, all readable through getters only.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

public class EduCourseBean {
    private List<EduCourseDetailBean> courseList;
    private String info;
    private boolean subscribe;

    public List<EduCourseDetailBean> getCourseList() {
        return courseList;
    }

    public String getInfo() {
        return info;
    }

    public boolean isSubscribe() {
        return subscribe;
    }
}

/*
 * Same shape for course listings: an integer code plus a List of EduCourseListBean, readable only
 * through getters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;

import java.util.List;

public class JsonEduCourseList {
    private int code;
    private List<EduCourseListBean> data;

    public int getCode() {
        return code;
    }

    public List<EduCourseListBean> getData() {
        return data;
    }
}

/*
 * Pairs a teacher's EduUserInfoBean with that teacher's course list; either can be null.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

public class EduTeacherHomeBean {
    private List<EduCourseListBean> albumList;
    private EduUserInfoBean teacher;

    public List<EduCourseListBean> getAlbumList() {
        return albumList;
    }

    public EduUserInfoBean getTeacher() {
        return teacher;
    }
}

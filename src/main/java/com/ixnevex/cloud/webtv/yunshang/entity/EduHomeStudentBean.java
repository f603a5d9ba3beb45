/*
 * Bundles recommended and latest course lists with a school list. No field is assigned here, so
 * each getter can return null.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

public class EduHomeStudentBean {
    private List<EduCourseListBean> recommendList;
    private List<EduCourseListBean> latestList;
    private List<EduSchoolListBean> schoolList;

    public List<EduCourseListBean> getRecommendList() {
        return recommendList;
    }

    public List<EduCourseListBean> getLatestList() {
        return latestList;
    }

    public List<EduSchoolListBean> getSchoolList() {
        return schoolList;
    }
}

/*
 * Declares the roles of the course progress screen. The model fetches one page for a user,
 * starting from a time cursor. The presenter passes each list or error to the view together with
 * isLoad, which marks a later page.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.progress;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;

import java.util.List;

public interface EduCourseProgressContract {
    interface EduCourseProgressView {
        void setList(List<EduCourseListBean> data, boolean isLoad);
        void setError(String msg, boolean isLoad);
    }

    interface EduCourseProgressPresenter {
        void getList(String username, String lastTime);
        void setList(List<EduCourseListBean> data, boolean isLoad);
        void setError(String msg, boolean isLoad);
    }

    interface EduCourseProgressModel {
        void getList(String username, String lastTime);
    }
}

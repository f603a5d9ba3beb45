/*
 * Declares the three roles of the teacher course screen: the view renders lists, errors and change
 * results, the model issues list and course-change requests, and the presenter mirrors both sets
 * so it can sit between them.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;

import java.util.List;

public interface EduCourseTeacherContract {

    interface EduCourseTeacherView {
        /**
         * isLoadMore separates appending a later page from replacing the list with the first page.
         */
        void setList(List<EduCourseListBean> list, boolean isLoadMore);
        void setError(String msg, boolean isLoadMore);
        void changeSuccess(String msg);
        void changeError(String msg);
    }

    interface EduCourseTeacherModel {
        void getList(String username, int lastId, String lastTime);
        void deleteCourse(String username, int courseId);
        void offlineCourse(String username, int courseId);
        void onlineCourse(String username, int courseId);
    }

    interface EduCourseTeacherPresenter {
        void getList(String username, int lastId, String lastTime);
        void setList(List<EduCourseListBean> list, boolean isLoadMore);
        void setError(String msg, boolean isLoadMore);
        void deleteCourse(String username, int courseId);
        void offlineCourse(String username, int courseId);
        void onlineCourse(String username, int courseId);
        void changeSuccess(String msg);
        void changeError(String msg);
    }
}

/*
 * Groups the three roles of the course create and edit screen. The view receives results, the
 * model performs the token and course requests, and the presenter declares both sets of methods.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.edit;

import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

public interface EduCourseEditContract {
    interface EduCourseEditView{
        void doSuccess(String msg);
        void doError(String msg);
        /**
         * isUpload echoes the flag given to getToken: true means a submit is waiting on the token,
         * false means a silent prefetch.
         */
        void getTokenSuccess(UpTokenBean bean,boolean isUpload);
        void getTokenError(boolean isUpload);
    }
    interface EduCourseEditModel{
        void getToken(boolean isUpload);
        void createCourse(String userName,String courseName,String courseIntro,String coverUrl);
        /**
         * Same as createCourse, plus the id of the course being changed.
         */
        void editCourse(String userName,String courseName,String courseIntro,String coverUrl,int courseId);
    }
    interface EduCourseEditPresenter{
        void doSuccess(String msg);
        void doError(String msg);
        void getTokenSuccess(UpTokenBean bean,boolean isUpload);
        void getTokenError(boolean isUpload);
        void getToken(boolean isUpload);
        void createCourse(String userName,String courseName,String courseIntro,String coverUrl);
        void editCourse(String userName,String courseName,String courseIntro,String coverUrl,int courseId);
    }
}

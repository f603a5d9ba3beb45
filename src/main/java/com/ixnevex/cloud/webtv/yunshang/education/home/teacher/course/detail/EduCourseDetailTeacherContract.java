/*
 * Defines the three roles of the teacher's lesson-detail screen. The model takes requests and the
 * view takes results. The presenter combines both sets of methods so it can pass requests down and
 * results up.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseDetailBean;

import java.util.List;

public interface EduCourseDetailTeacherContract {

    interface EduCourseDetailTeacherView{

        void setDetail(List<EduCourseDetailBean> data, boolean isLoadMore);

        void setError(String error, boolean isLoadMore);

        void actionSuccess(String msg, int position);

        void actionError(String msg);

    }

    interface EduCourseDetailTeacherModel{

        void getDetail(String username, String lastTime, int id);

        /**
         * The position is carried through the request so the success callback can update the same
         * row.
         */
        void doDelte(String username, int id, int position);

        void doOnline(String username, int id, int position);

        void doOffline(String username, int id, int position);


    }

    interface EduCourseDetailTeacherPresenter{

        void getDetail(String username, String lastTime, int id);

        /**
         * isLoadMore tells the view whether to append the page or replace the list.
         */
        void setDetail(List<EduCourseDetailBean> data, boolean isLoadMore);

        void setError(String error, boolean isLoadMore);

        void doDelte(String username, int id, int position);

        void doOnline(String username, int id, int position);

        void doOffline(String username, int id, int position);

        void actionSuccess(String msg, int position);

        void actionError(String msg);

    }

}

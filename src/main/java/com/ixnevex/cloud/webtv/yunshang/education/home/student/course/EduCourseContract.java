/*
 * Declares the three roles of the course album screen: the model sends requests, the presenter
 * forwards requests and receives results, and the view displays them. The presenter's five result
 * methods match the view's one to one, so a result passes from model to presenter to view
 * unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseBean;

public interface EduCourseContract {

    interface EduCourseModel {
        void getData(String username, int albumId);

        void doSubscribe(String username, int albumId);

        void cancelSubscribe(String username, int albumId);
    }

    /**
     * The first three methods go toward the model; the last five come back from it.
     */
    interface EduCoursePresenter {

        void getData(String username, int albumId);

        void doSubscribe(String username, int albumId);

        void cancelSubscribe(String username, int albumId);

        void setData(EduCourseBean result);

        void setError(String error);

        void subscribeSuccess(String msg);

        void cancelSuccess(String msg);

        void subscribeError(String error);
    }

    interface EduCourseView {
        void setData(EduCourseBean result);

        void setError(String error);

        void subscribeSuccess(String msg);

        void cancelSuccess(String msg);

        void subscribeError(String error);
    }
}

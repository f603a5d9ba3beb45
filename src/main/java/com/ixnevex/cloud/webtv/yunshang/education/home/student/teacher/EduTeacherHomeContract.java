/*
 * Declares the three roles of the teacher home screen: the model issues loading and subscription
 * requests, the presenter passes requests down and results up, and the view renders them.
 * Subscription calls carry the list position from request to result, so a success refers to the
 * row that started it.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.teacher;

import com.ixnevex.cloud.webtv.yunshang.entity.EduTeacherHomeBean;

public interface EduTeacherHomeContract {

    /**
     * Operations the presenter forwards for network work.
     */
    interface EduTeacherHomeModel {

        /**
         * lastId and lastTime form the paging cursor; the activity passes 0 and "" for a first
         * page.
         */
        void getData(String username, int teacherId, int lastId, String lastTime);

        void doSubscribe(String username, int courseId, int position);

        void cancelSubscribe(String username, int courseId, int position);

    }

    /**
     * Combines the request side of the model with the result side of the view.
     */
    interface EduTeacherHomePresenter {

        void getData(String username, int teacherId, int lastId, String lastTime);

        void doSubscribe(String username, int courseId, int position);

        void cancelSubscribe(String username, int courseId, int position);

        void setData(EduTeacherHomeBean eduTeacherHomeBean, boolean loadMore);

        void setError(String message, boolean loadMore);

        void subscribeSuccess(String message, int position);

        void cancelSuccess(String message, int position);

        void subscribeError(String message);

    }

    /**
     * Results the activity renders; loadMore false means the header and list are replaced, true
     * means courses are appended.
     */
    interface EduTeacherHomeView {

        void setData(EduTeacherHomeBean eduTeacherHomeBean, boolean loadMore);

        void setError(String message, boolean loadMore);

        void subscribeSuccess(String message, int position);

        void cancelSuccess(String message, int position);

        void subscribeError(String message);

    }

}

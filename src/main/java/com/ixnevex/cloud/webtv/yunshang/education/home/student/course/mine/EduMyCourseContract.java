/*
 * Defines the three roles of the my-course screen. The view renders results. The presenter takes
 * requests from the view and also receives the result callbacks that mirror the view's own
 * methods. The model declares the same three requests, all returning void, so their results must
 * come back through callbacks. In the result methods, the more flag tells a load-more page from a
 * first page. The position argument carries the row index through, so only that row needs
 * updating.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.mine;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;

import java.util.List;

public interface EduMyCourseContract {

    interface EduMyCourseView {
        /**
         * When more is true, data is a further page to append. When false, it replaces the list.
         */
        void setCourse(List<EduCourseListBean> data, boolean more);

        void setError(String data, boolean more);

        void subscribeSuccess(String data, int position);

        void cancelSuccess(String data, int position);

        void subscribeError(String data);
    }

    interface EduMyCoursePresenter {
        void getCourse(String username, String lastTime);

        void setCourse(List<EduCourseListBean> data, boolean more);

        void setError(String data, boolean more);

        /**
         * position is passed through unchanged, so the success callback can name the row whose
         * state changed.
         */
        void doSubscribe(String username, int id, int position);

        void subscribeSuccess(String data, int position);

        void cancelSubscribe(String username, int id, int position);

        void cancelSuccess(String data, int position);

        void subscribeError(String data);
    }

    interface EduMyCourseModel {
        /**
         * lastTime is the paging cursor; an empty string asks for the first page.
         */
        void getCourse(String username, String lastTime);

        void doSubscribe(String username, int id, int position);

        void cancelSubscribe(String username, int id, int position);
    }

}

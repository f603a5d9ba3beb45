/*
 * Declares the three roles of the course create and edit screen. The presenter takes requests from
 * the view and forwards them to the model. The model reports results back through the presenter,
 * which passes them on to the view. The isUpload flag rides through the token calls unchanged, so
 * the view can tell which request a token answers.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.detail.edit;

import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

public interface EduCourseDetailEditContract {
    interface EduCourseDetailEditView {
        void getTokenSuccess(UpTokenBean bean, boolean isUpload);

        void getTokenError(boolean isUpload);

        void setSuccess(String message);

        void setError(String message);
    }

    interface EduCourseDetailEditModel {
        void doCreate(String android_id, int albumId, String title, String key, String url, int duration);

        void doEdit(String android_id, String title, int courseId);

        void getToken(boolean isUpload);
    }

    interface EduCourseDetailEditPresenter {
        void doCreate(String android_id, int albumId, String title, String key, String url, int duration);

        void doEdit(String android_id, String title, int courseId);

        void getToken(boolean isUpload);

        void setSuccess(String message);

        void setError(String message);

        void getTokenSuccess(UpTokenBean bean, boolean isUpload);

        void getTokenError(boolean isUpload);
    }
}

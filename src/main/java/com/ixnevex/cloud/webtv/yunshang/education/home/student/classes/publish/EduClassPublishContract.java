/*
 * Declares the view, presenter and model roles of the publish screen. The presenter both accepts
 * requests from the view and receives the model's results, which it mirrors onto the view. The
 * isUpload flag travels from getToken to its result, so the view can tell a prefetch from a
 * submit.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.publish;

import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

public interface EduClassPublishContract {

    interface EduClassPublishPresenter {

        void doPublish(String username,String title,String content,String imgs);

        void getToken(boolean isUpload);

        void publishSuccess(String msg);

        void publishError(String msg);

        void getTokenSuccess(UpTokenBean upToken,boolean isUpload);

        void getTokenError(boolean isUpload);

    }

    interface EduClassPublishModel {

        void doPublish(String username,String title,String content,String imgs);

        void getToken(boolean isUpload);

    }

    interface EduClassPublishView {

        /**
         * 发布成功
         */
        void publishSuccess(String msg);

        /**
         * 发布失败
         */
        void publishError(String msg);

        void getTokenSuccess(UpTokenBean upToken,boolean isUpload);

        void getTokenError(boolean isUpload);

    }
}

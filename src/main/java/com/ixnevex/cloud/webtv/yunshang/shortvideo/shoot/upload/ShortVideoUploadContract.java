/*
 * Declares the upload flow's three roles. Getting an upload token and posting a work's data go
 * view → presenter → model, and their outcomes come back model → presenter → view. The checkData
 * flag travels with a token request and returns unchanged in its success or error callback, so the
 * view receives the same value it asked with.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.shoot.upload;

import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

public interface ShortVideoUploadContract {

    interface ShortVideoUploadPresenter {
        void getToken(boolean checkData);

        void upLoadData(String title, String videoUrl, String coverUrl, String userName, String tagId, String activityId);

        void getTokenSuccess(UpTokenBean mData, boolean checkData);

        void getTokenError(boolean checkData);

        void upLoadSuccess(String message);

        void upLoadError(String message);
    }

    interface ShortVideoUploadModel {
        void getToken(boolean checkData);

        void upLoadData(String title, String videoUrl, String coverUrl, String userName, String tagId, String activityId);
    }

    interface ShortVideoUploadView {
        void getTokenSuccess(UpTokenBean mData, boolean checkData);

        void getTokenError(boolean checkData);

        void upLoadSuccess(String message);

        void upLoadError(String message);
    }
}

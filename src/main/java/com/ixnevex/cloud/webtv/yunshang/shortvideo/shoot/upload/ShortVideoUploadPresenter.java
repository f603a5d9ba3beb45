/*
 * Relays the upload view's token and upload requests to a ShortVideoUploadModel and relays the
 * results back unchanged. The checkData flag passes through untouched in both directions, so the
 * view receives the same value it sent.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.shoot.upload;

import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

public class ShortVideoUploadPresenter implements ShortVideoUploadContract.ShortVideoUploadPresenter {

    private ShortVideoUploadContract.ShortVideoUploadView mView;
    private ShortVideoUploadModel mModel;

    ShortVideoUploadPresenter(ShortVideoUploadContract.ShortVideoUploadView view) {
        this.mView = view;
        // The model keeps this presenter as its target for token and upload results.
        mModel = new ShortVideoUploadModel(this);
    }

    @Override
    public void getToken(boolean checkData) {
        mModel.getToken(checkData);
    }

    @Override
    public void upLoadData(String title, String videoUrl, String coverUrl, String userName, String tagId, String activityId) {
        mModel.upLoadData(title, videoUrl, coverUrl, userName, tagId, activityId);
    }

    @Override
    public void getTokenSuccess(UpTokenBean mData, boolean checkData) {
        mView.getTokenSuccess(mData, checkData);
    }

    @Override
    public void getTokenError(boolean checkData) {
        mView.getTokenError(checkData);
    }

    @Override
    public void upLoadSuccess(String message) {
        mView.upLoadSuccess(message);
    }

    @Override
    public void upLoadError(String message) {
        mView.upLoadError(message);
    }
}

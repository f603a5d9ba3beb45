/*
 * Forwards the introduction request to the model, and the model's text or error message to the
 * view, unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.introduction;

public class ShortVideoIntroductionPresenter implements ShortVideoIntroductionContract.ShortVideoIntroductionPresenter {

    private ShortVideoIntroductionContract.ShortVideoIntroductionView mView;
    private ShortVideoIntroductionModel mModel;

    ShortVideoIntroductionPresenter(ShortVideoIntroductionContract.ShortVideoIntroductionView view) {
        this.mView = view;
        // Created with this presenter, so the model's callbacks reach mView through
        // setIntroduction and setError.
        mModel = new ShortVideoIntroductionModel(this);
    }

    @Override
    public void getIntroduction(String activityId) {
        mModel.getIntroduction(activityId);
    }

    @Override
    public void setIntroduction(String content) {
        mView.setIntroduction(content);
    }

    @Override
    public void setError(String error) {
        mView.setError(error);
    }
}

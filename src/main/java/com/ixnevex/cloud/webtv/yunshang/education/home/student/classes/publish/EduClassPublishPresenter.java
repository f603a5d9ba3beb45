/*
 * Relays calls between the activity and the model without changing them. The constructor creates a
 * model bound to this presenter, so each activity gets its own presenter and model pair. Request
 * methods go to the model, and result methods go back to the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.publish;

import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

public class EduClassPublishPresenter implements EduClassPublishContract.EduClassPublishPresenter {

    /**
     * Typed as the concrete activity rather than the view interface.
     */
    private EduClassPublishActivity mView;

    private EduClassPublishModel mModel;

    EduClassPublishPresenter(EduClassPublishActivity activity){
        mView = activity;
        // Passes itself so the model's callbacks come back to this presenter.
        mModel = new EduClassPublishModel(this);
    }

    @Override
    public void doPublish(String username, String title, String content, String imgs) {
        mModel.doPublish(username,title,content,imgs);
    }

    @Override
    public void getToken(boolean isUpload) {
        mModel.getToken(isUpload);
    }

    @Override
    public void publishSuccess(String msg) {
        mView.publishSuccess(msg);
    }

    @Override
    public void publishError(String msg) {
        mView.publishError(msg);
    }

    @Override
    public void getTokenSuccess(UpTokenBean upToken, boolean isUpload) {
        mView.getTokenSuccess(upToken,isUpload);
    }

    @Override
    public void getTokenError(boolean isUpload) {
        mView.getTokenError(isUpload);
    }
}

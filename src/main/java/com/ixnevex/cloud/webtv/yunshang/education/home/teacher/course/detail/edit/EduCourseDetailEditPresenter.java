/*
 * Forwards the screen's create, edit and token requests to the model, and the model's results to
 * the activity, adding no logic of its own. The presenter and the model reference each other: the
 * constructor creates the model with this presenter, so callbacks from a pending request reach the
 * activity through mView.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.detail.edit;

import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

public class EduCourseDetailEditPresenter implements EduCourseDetailEditContract.EduCourseDetailEditPresenter {
    /**
     * Typed as the concrete activity rather than the contract's view interface, so the presenter
     * calls the activity directly.
     */
    private EduCourseDetailEditActivity mView;
    private EduCourseDetailEditModel mModel;

    EduCourseDetailEditPresenter(EduCourseDetailEditActivity view) {
        this.mView = view;
        mModel = new EduCourseDetailEditModel(this);
    }

    @Override
    public void doCreate(String android_id, int albumId, String title, String key, String url, int duration) {
        mModel.doCreate(android_id, albumId, title, key, url, duration);
    }

    @Override
    public void doEdit(String android_id, String title, int courseId) {
        mModel.doEdit(android_id, title, courseId);
    }

    @Override
    public void getToken(boolean isUpload) {
        mModel.getToken(isUpload);
    }

    @Override
    public void setSuccess(String msg) {
        mView.setSuccess(msg);
    }

    @Override
    public void setError(String msg) {
        mView.setError(msg);
    }

    @Override
    public void getTokenSuccess(UpTokenBean bean, boolean isUpload) {
        mView.getTokenSuccess(bean, isUpload);
    }

    @Override
    public void getTokenError(boolean isUpload) {
        mView.getTokenError(isUpload);
    }
}

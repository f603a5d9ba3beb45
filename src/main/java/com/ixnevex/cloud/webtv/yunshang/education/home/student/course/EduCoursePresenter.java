/*
 * Connects the course album activity with its model: request calls pass straight to the model, and
 * the model's result calls pass straight to the activity. It holds no state beyond the two
 * references and creates its model with itself as the callback target, so each presenter owns
 * exactly one model.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseBean;

public class EduCoursePresenter implements EduCourseContract.EduCoursePresenter {

    /**
     * Typed as the concrete activity rather than the view interface, so only that activity can be
     * passed in.
     */
    private EduCourseActivity mView;
    private EduCourseModel mModel;

    public EduCoursePresenter(EduCourseActivity view) {
        mView = view;
        // The model keeps this presenter as the target of its asynchronous callbacks, which reach
        // the methods below.
        mModel = new EduCourseModel(this);
    }

    @Override
    public void getData(String username, int albumId) {
        mModel.getData(username, albumId);
    }

    @Override
    public void doSubscribe(String username, int albumId) {
        mModel.doSubscribe(username, albumId);
    }

    @Override
    public void cancelSubscribe(String username, int albumId) {
        mModel.cancelSubscribe(username, albumId);
    }

    @Override
    public void setData(EduCourseBean result) {
        // Called from the model's response callback and forwarded unchanged, so the view receives
        // the bean exactly as decoded.
        mView.setData(result);
    }

    @Override
    public void setError(String error) {
        mView.setError(error);
    }

    @Override
    public void subscribeSuccess(String msg) {
        mView.subscribeSuccess(msg);
    }

    @Override
    public void cancelSuccess(String msg) {
        mView.cancelSuccess(msg);
    }

    @Override
    public void subscribeError(String error) {
        // Reached from both the subscribe and cancel requests.
        mView.subscribeError(error);
    }
}

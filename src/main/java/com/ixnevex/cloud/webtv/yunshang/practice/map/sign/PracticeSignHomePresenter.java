/*
 * Connects the sign-in view with a PracticeSignHomeModel it creates with itself as the callback.
 * getDetail and sign pass straight down to the model. setDetail, setError, signSuccess and
 * signError pass the model's results straight up to the view, keeping the signIn flag so the view
 * updates the right row. It holds no state beyond the view and model references.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.map.sign;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeActDetailBean;

public class PracticeSignHomePresenter implements PracticeSignHomeContract.PracticeSignHomePresenter {

    private PracticeSignHomeContract.PracticeSignHomeView mView;
    private PracticeSignHomeModel mModel;

    PracticeSignHomePresenter(PracticeSignHomeContract.PracticeSignHomeView view) {
        this.mView = view;
        mModel = new PracticeSignHomeModel(this);
    }

    @Override
    public void getDetail(String actId, String phone) {
        mModel.getDetail(actId, phone);
    }

    @Override
    public void sign(boolean signIn, String actId, String phone, double latitude, double longitude) {
        mModel.sign(signIn, actId, phone, latitude, longitude);
    }

    @Override
    public void setDetail(PracticeActDetailBean bean) {
        mView.setDetail(bean);
    }

    @Override
    public void setError(String error) {
        mView.setError(error);
    }

    @Override
    public void signSuccess(boolean signIn, String time) {
        mView.signSuccess(signIn, time);
    }

    @Override
    public void signError(boolean signIn, String msg) {
        mView.signError(signIn, msg);
    }
}

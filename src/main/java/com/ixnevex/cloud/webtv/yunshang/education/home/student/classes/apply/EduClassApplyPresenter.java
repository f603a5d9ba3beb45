/*
 * Relays calls between the activity and the model without changing any data. Request methods pass
 * straight on to the model, and result methods pass straight back to the activity. The constructor
 * creates its own model, handing itself over for the replies, so the activity only needs to create
 * the presenter.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.apply;

import com.ixnevex.cloud.webtv.yunshang.entity.EduApplyListBean;

import java.util.List;

public class EduClassApplyPresenter implements EduClassApplyContract.EduClassApplyPresenter {
    private EduClassApplyModel mModel;
    private EduClassApplyActivity mView;

    /**
     * The model is built with this presenter, so every model reply comes back to this instance and
     * then on to the activity passed in here.
     */
    EduClassApplyPresenter(EduClassApplyActivity view) {
        mView = view;
        mModel = new EduClassApplyModel(this);
    }

    @Override
    public void getApplyList(String username) {
        mModel.getApplyList(username);
    }

    @Override
    public void agreeApply(String username, int studentId) {
        mModel.agreeApply(username, studentId);
    }

    @Override
    public void refuseApply(String username, int studentId) {
        mModel.refuseApply(username, studentId);
    }

    @Override
    public void setApplyList(List<EduApplyListBean> list) {
        mView.setApplyList(list);
    }

    @Override
    public void setApplyError(String msg) {
        mView.setApplyError(msg);
    }

    @Override
    public void applySuccess() {
        mView.applySuccess();
    }

    @Override
    public void applyError(String msg) {
        mView.applyError(msg);
    }
}

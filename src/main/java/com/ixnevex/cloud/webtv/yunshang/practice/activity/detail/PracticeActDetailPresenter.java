/*
 * Thin relay between the detail activity and its model: request methods go straight to the model
 * and result methods go straight to the view. It adds no state, checks or threading of its own, so
 * any ordering or null handling is up to the two ends.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeActDetailBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;

public class PracticeActDetailPresenter implements PracticeActDetailContract.PracticeActDetailPresenter {

    private PracticeActDetailContract.PracticeActDetailView mView;
    private PracticeActDetailModel mModel;

    /**
     * Package-private, so only this package can build it; the model gets this presenter so that it
     * can reach the result methods below.
     */
    PracticeActDetailPresenter(PracticeActDetailContract.PracticeActDetailView view) {
        this.mView = view;
        mModel = new PracticeActDetailModel(this);
    }

    @Override
    public void getDetail(String actId, String phone) {
        mModel.getDetail(actId, phone);
    }

    @Override
    public void doPraise(String actId, String phone) {
        mModel.doPraise(actId, phone);
    }

    @Override
    public void getIsVolunteer(String phone) {
        mModel.getIsVolunteer(phone);
    }

    @Override
    public void volunteerSign(String actId, String volId) {
        mModel.volunteerSign(actId, volId);
    }

    @Override
    public void setDetail(PracticeActDetailBean bean) {
        // Each result goes to the view unchanged, so a null bean or message reaches the activity
        // as it is.
        mView.setDetail(bean);
    }

    @Override
    public void getDetailError(String msg) {
        mView.getDetailError(msg);
    }

    @Override
    public void praiseSuccess(int count) {
        mView.praiseSuccess(count);
    }

    @Override
    public void praiseError(String msg) {
        mView.praiseError(msg);
    }

    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean bean) {
        // A null bean is passed through too; the activity treats it as not being a volunteer.
        mView.setIsVolunteer(bean);
    }

    @Override
    public void signResult(boolean isSuccess) {
        mView.signResult(isSuccess);
    }
}

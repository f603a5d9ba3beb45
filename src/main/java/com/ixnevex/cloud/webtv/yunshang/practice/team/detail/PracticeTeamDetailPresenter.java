/*
 * Relays a team's detail request for an orgId to PracticeTeamDetailModel and passes the model's
 * bean or error message to the view without changing it.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;

public class PracticeTeamDetailPresenter implements PracticeTeamDetailContract.PracticeTeamDetailPresenter {

    private PracticeTeamDetailContract.PracticeTeamDetailView mView;
    private PracticeTeamDetailModel mModel;

    PracticeTeamDetailPresenter(PracticeTeamDetailContract.PracticeTeamDetailView view) {
        this.mView = view;
        // The model is built with this presenter so it can report back through setDetail or
        // setError.
        mModel = new PracticeTeamDetailModel(this);
    }

    @Override
    public void getDetail(String orgId) {
        mModel.getDetail(orgId);
    }

    @Override
    public void setDetail(PracticeTeamBean bean) {
        mView.setDetail(bean);
    }

    @Override
    public void setError(String error) {
        mView.setError(error);
    }
}

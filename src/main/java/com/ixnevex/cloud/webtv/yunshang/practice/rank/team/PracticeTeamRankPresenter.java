/*
 * Presenter for the team ranking: requests pass straight to a model built with this presenter, and
 * list and error results pass unchanged to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank.team;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;

import java.util.List;

public class PracticeTeamRankPresenter implements PracticeTeamRankContract.PracticeTeamRankPresenter {

    private PracticeTeamRankContract.PracticeTeamRankView mView;
    private PracticeTeamRankModel mModel;

    PracticeTeamRankPresenter(PracticeTeamRankContract.PracticeTeamRankView view) {
        this.mView = view;
        // The view is set before the model is made, so callbacks on this presenter always have a
        // view to reach.
        mModel = new PracticeTeamRankModel(this);
    }

    @Override
    public void getList(String page, int type) {
        mModel.getList(page, type);
    }

    @Override
    public void setList(List<PracticeTeamBean> list, boolean isLoadMore) {
        mView.setList(list, isLoadMore);
    }

    @Override
    public void setError(String errorMsg, boolean isLoadMore) {
        mView.setError(errorMsg, isLoadMore);
    }
}

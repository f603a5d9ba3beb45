/*
 * Presenter for the person score ranking. Each request is passed straight to a model that this
 * presenter creates with itself as argument. Each set call it receives goes unchanged to the view
 * given at construction. It keeps no state beyond these two references and adds no checks, so null
 * or empty values reach the view as they come.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank.person;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerDetailBean;

import java.util.List;

public class PracticeScoreRankPresenter implements PracticeScoreRankContract.PracticeScoreRankPresenter {

    private PracticeScoreRankContract.PracticeScoreRankView mView;
    private PracticeScoreRankModel mModel;

    PracticeScoreRankPresenter(PracticeScoreRankContract.PracticeScoreRankView view) {
        this.mView = view;
        // The model is built after mView is set, so any call it makes back on this presenter
        // already has a view to forward to.
        mModel = new PracticeScoreRankModel(this);
    }

    @Override
    public void getList(String page, int type) {
        mModel.getList(page, type);
    }

    @Override
    public void getDetail(String volunteerId) {
        mModel.getDetail(volunteerId);
    }

    @Override
    public void getIsVolunteer(String phone) {
        mModel.getIsVolunteer(phone);
    }

    @Override
    public void setList(List<PracticeVolunteerBean> datas, boolean isLoadMore) {
        mView.setList(datas, isLoadMore);
    }

    @Override
    public void setDetail(PracticeVolunteerDetailBean bean) {
        mView.setDetail(bean);
    }

    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean bean) {
        mView.setIsVolunteer(bean);
    }

    @Override
    public void setError(String error, boolean isLoadMore) {
        mView.setError(error, isLoadMore);
    }
}

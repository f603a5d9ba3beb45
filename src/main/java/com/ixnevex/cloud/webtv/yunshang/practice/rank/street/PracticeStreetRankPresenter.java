/*
 * Presenter for the street ranking: getList goes to its own model with instId, page and type
 * unchanged, and list or error results go unchanged to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank.street;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

import java.util.List;

public class PracticeStreetRankPresenter implements PracticeStreetRankContract.PracticeStreetRankPresenter {

    private PracticeStreetRankContract.PracticeStreetRankView mView;
    private PracticeStreetRankModel mModel;

    PracticeStreetRankPresenter(PracticeStreetRankContract.PracticeStreetRankView view) {
        this.mView = view;
        // mView is assigned first, so the model receives a presenter that can already reach the
        // view.
        mModel = new PracticeStreetRankModel(this);
    }

    @Override
    public void getList(String instId, String page, int type) {
        mModel.getList(instId, page, type);
    }

    @Override
    public void setList(List<PracticeListBean> list, boolean isLoadMore) {
        mView.setList(list, isLoadMore);
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {
        mView.setError(msg, isLoadMore);
    }
}

/*
 * Relays calls for the rank screen. getData goes to a PracticeRankModel built with this presenter
 * as its callback, and the bean or message it reports goes unchanged to the view given in the
 * constructor.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeRankBean;

public class PracticeRankPresenter implements PracticeRankContract.PracticeRankPresenter {

    private PracticeRankContract.PracticeRankView mView;
    private PracticeRankModel mModel;

    PracticeRankPresenter(PracticeRankContract.PracticeRankView view) {
        this.mView = view;
        mModel = new PracticeRankModel(this);
    }

    @Override
    public void getData(String insId, int type) {
        mModel.getData(insId, type);
    }

    @Override
    public void setData(PracticeRankBean bean) {
        mView.setData(bean);
    }

    @Override
    public void setError(String msg) {
        mView.setError(msg);
    }
}

/*
 * Relays calls for the practice map. getList goes to a PracticeMapModel built with this presenter
 * as its callback, and the list or error that model reports goes unchanged to the view given in
 * the constructor.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.map;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

import java.util.List;

public class PracticeMapPresenter implements PracticeMapContract.PracticeMapPresenter {

    private PracticeMapContract.PracticeMapView mView;
    private PracticeMapModel mModel;

    protected PracticeMapPresenter(PracticeMapContract.PracticeMapView view) {
        this.mView = view;
        mModel = new PracticeMapModel(this);
    }

    @Override
    public void getList(String instId) {
        mModel.getList(instId);
    }

    @Override
    public void setList(List<PracticeListBean> beans) {
        mView.setList(beans);
    }

    @Override
    public void setError(String message) {
        mView.setError(message);
    }
}

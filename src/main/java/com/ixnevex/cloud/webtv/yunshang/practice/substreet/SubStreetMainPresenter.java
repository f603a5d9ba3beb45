package com.ixnevex.cloud.webtv.yunshang.practice.substreet;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

import java.util.List;

public class SubStreetMainPresenter implements SubStreetMainContract.SubStreetMainPresenter {

    private SubStreetMainContract.SubStreetMainView mView;
    private SubStreetMainModel mModel;

    SubStreetMainPresenter(SubStreetMainContract.SubStreetMainView view) {
        this.mView = view;
        mModel = new SubStreetMainModel(this);
    }

    @Override
    public void getList(String instId) {
        mModel.getList(instId);
    }

    @Override
    public void setList(List<PracticeListBean> list) {
        mView.setList(list);
    }

    @Override
    public void setError(String error) {
        mView.setError(error);
    }
}

/*
 * Passes home-list requests from the fragment to the model, and the model's pages or errors back
 * to the view unchanged, including the isLoadMore flag.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.home;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;

import java.util.List;

public class ShortVideoHomePresenter implements ShortVideoHomeContract.ShortVideoHomePresenter {

    private ShortVideoHomeContract.ShortVideoHomeView mView;
    private ShortVideoHomeModel mModel;

    ShortVideoHomePresenter(ShortVideoHomeContract.ShortVideoHomeView view) {
        this.mView = view;
        // The model receives this presenter, so its HTTP callbacks return here and go on to mView.
        mModel = new ShortVideoHomeModel(this);
    }

    @Override
    public void getDataList(String activityId, String page) {
        mModel.getDataList(activityId, page);
    }

    @Override
    public void setData(List<ShortVideoBean> dataList, boolean isLoadMore) {
        mView.setData(dataList, isLoadMore);
    }

    @Override
    public void setError(String error, boolean isLoadMore) {
        mView.setError(error, isLoadMore);
    }
}

package com.ixnevex.cloud.webtv.yunshang.shortvideo.rank;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;

import java.util.List;

/**
 * Passes rank-list requests from the view to a ShortVideoRankModel it creates itself, and passes
 * the model's list or error back to the view unchanged. The only state it holds is the view and
 * model references.
 */
public class ShortVideoRankPresenter implements ShortVideoRankContract.ShortVideoRankPresenter {

    private ShortVideoRankContract.ShortVideoRankView mView;
    private ShortVideoRankModel mModel;

    ShortVideoRankPresenter(ShortVideoRankContract.ShortVideoRankView view) {
        this.mView = view;
        // The model receives this presenter so its callbacks return here and then go on to the
        // view.
        mModel = new ShortVideoRankModel(this);
    }

    @Override
    public void getDataList(int type, String activityId, String page) {
        mModel.getDataList(type, activityId, page);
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

/*
 * Relays between the theme detail view and its model without changing anything: the view's detail
 * and works requests go to a ShortVideoThemeDetailModel, and each answer, including its isLoadMore
 * flag, goes back to the view as it came.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.theme.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoThemeBean;

import java.util.List;

public class ShortVideoThemeDetailPresenter implements ShortVideoThemeDetailContract.ShortVideoThemeDetailPresenter {

    private ShortVideoThemeDetailContract.ShortVideoThemeDetailView mView;
    private ShortVideoThemeDetailModel mModel;

    ShortVideoThemeDetailPresenter(ShortVideoThemeDetailContract.ShortVideoThemeDetailView view) {
        this.mView = view;
        // The model keeps this presenter as its callback target, so it is built here, once the
        // presenter exists.
        mModel = new ShortVideoThemeDetailModel(this);
    }

    @Override
    public void getDetail(String tagId) {
        mModel.getDetail(tagId);
    }

    @Override
    public void getDataList(String tagId, String page) {
        mModel.getDataList(tagId, page);
    }

    @Override
    public void setDetail(ShortVideoThemeBean bean) {
        mView.setDetail(bean);
    }

    @Override
    public void setDetailError(String error) {
        mView.setDetailError(error);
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

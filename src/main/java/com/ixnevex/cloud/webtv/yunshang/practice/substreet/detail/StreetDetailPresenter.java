/*
 * Presenter for unit details: getDetail goes to a model built with this presenter, and the model's
 * result goes unchanged to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

public class StreetDetailPresenter implements StreetDetailContract.StreetDetailPresenter {

    private StreetDetailContract.StreetDetailView mView;
    private StreetDetailModel mModel;

    public StreetDetailPresenter(StreetDetailContract.StreetDetailView view) {
        this.mView = view;
        // The view is set before the model exists, so results always have a view to go to.
        mModel = new StreetDetailModel(this);
    }

    @Override
    public void getDetail(String id, String type) {
        mModel.getDetail(id, type);
    }

    @Override
    public void setDetail(PracticeListBean bean) {
        mView.setDetail(bean);
    }

    @Override
    public void setError(String error) {
        mView.setError(error);
    }
}

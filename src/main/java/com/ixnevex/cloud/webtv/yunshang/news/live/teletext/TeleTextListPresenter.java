/*
 * Relays between the view and the model. The constructor builds the model with this presenter as
 * its callback. Requests go from the view to the model, and results return from the model to the
 * view.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext;

import com.ixnevex.cloud.webtv.yunshang.entity.TeleTextBean;

import java.util.List;

public class TeleTextListPresenter implements TeleTextListContract.TeleTextListPresenter {
    private TeleTextListContract.TeleTextListView mView;
    private TeleTextListModel mModel;

    public TeleTextListPresenter(TeleTextListContract.TeleTextListView view) {
        mView = view;
        mModel = new TeleTextListModel(this);
    }

    @Override
    public void setError(int type, String msg, boolean isLoadMore) {
        // Maps the model's error types to view callbacks: 2 empty, 0 network, 1 error. Any other
        // value calls no view method and leaves the view untouched.
        switch (type) {
            case 2:
                mView.setEmpty(msg, isLoadMore);
                break;
            case 0:
                mView.setNetError(msg, isLoadMore);
                break;
            case 1:
                mView.setError(msg, isLoadMore);
                break;
        }
    }

    @Override
    public void setDatas(List<TeleTextBean> datas, boolean isLoadMore) {
        // Forwards the list unchanged; the view relies on the model having checked that it is
        // non-empty.
        mView.setDatas(datas, isLoadMore);

    }

    @Override
    public void getDatas(String sceneId, String type) {
        mModel.getDatas(sceneId, type);
    }
}

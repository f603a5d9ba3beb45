/*
 * Sits between the player view and ShortVideoPlayModel. Each request method calls the model method
 * of the same name, and each result method calls the view method of the same name with the same
 * arguments. No state is kept here beyond the two references.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.play;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;

import java.util.List;

public class ShortVideoPlayPresenter implements ShortVideoPlayContract.ShortVideoPlayPresenter {

    private ShortVideoPlayContract.ShortVideoPlayView mView;
    private ShortVideoPlayModel mModel;

    ShortVideoPlayPresenter(ShortVideoPlayContract.ShortVideoPlayView view) {
        this.mView = view;
        // mView is set before the model is built around this presenter, so every model callback
        // can reach the view.
        mModel = new ShortVideoPlayModel(this);
    }

    @Override
    public void getDetail(String workId, String userName) {
        mModel.getDetail(workId, userName);
    }

    @Override
    public void doPraise(String workId, String userName) {
        mModel.doPraise(workId, userName);
    }

    @Override
    public void getData(String activityId, String page, int type) {
        // page and type are passed through as given; the caller decides which page to fetch next.
        mModel.getData(activityId, page, type);
    }

    @Override
    public void getFollowNum(String workId) {
        mModel.getFollowNum(workId);
    }

    @Override
    public void setDetail(ShortVideoBean entity) {
        mView.setDetail(entity);
    }

    @Override
    public void setError(String message) {
        mView.setError(message);
    }

    @Override
    public void praiseSuccess() {
        mView.praiseSuccess();
    }

    @Override
    public void praiseError(String message) {
        mView.praiseError(message);
    }

    @Override
    public void setData(List<ShortVideoBean> list) {
        mView.setData(list);
    }

    @Override
    public void setDataError(String message) {
        mView.setDataError(message);
    }

    @Override
    public void setFollowNum(String num) {
        mView.setFollowNum(num);
    }
}

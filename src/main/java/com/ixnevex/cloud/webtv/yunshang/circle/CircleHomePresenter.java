/*
 * Presenter for the circle home topics: it forwards requests to its model and passes results to
 * the view, sorting failures by code.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

public class CircleHomePresenter implements CircleHomeContract.CirclePresenter {

    private CircleHomeContract.CircleView mView;
    private CircleHomeModel mModel;

    CircleHomePresenter(CircleHomeContract.CircleView view) {
        this.mView = view;
        // The model receives this presenter so that it can call back into it.
        mModel = new CircleHomeModel(this);
    }

    @Override
    public void getTopic() {
        mModel.getTopic();
    }

    @Override
    public void topicSuccess(List<CircleHomeBean.TagList> list) {
        mView.topicSuccess(list);
    }

    @Override
    public void topicError(int code, String message) {
        // Code 0 goes to the network error callback, 1 to the empty callback, and any other code
        // to topicError; e.g. code 2 reaches topicError.
        switch (code) {
            case 0:
                mView.topicNetError(message);
                break;
            case 1:
                mView.topicEmpty(message);
                break;
            default:
                mView.topicError(message);
                break;
        }
    }
}

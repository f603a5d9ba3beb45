/*
 * Relays between the friend list fragment and its model: getList goes down to the model, and
 * setList and setError come back up unchanged to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import com.ixnevex.cloud.webtv.yunshang.entity.InvitedUserBean;

import java.util.List;

public class FriendListPresenter implements FriendListContract.FriendListPresenter {

    private FriendListContract.FriendListView mView;
    private FriendListModel mModel;

    FriendListPresenter(FriendListContract.FriendListView view) {
        this.mView = view;
        // Passing this lets the model call back on the presenter.
        mModel = new FriendListModel(this);
    }

    @Override
    public void getList() {
        mModel.getList();
    }

    @Override
    public void setList(List<InvitedUserBean> list) {
        mView.setList(list);
    }

    @Override
    public void setError(String error) {
        mView.setError(error);
    }
}

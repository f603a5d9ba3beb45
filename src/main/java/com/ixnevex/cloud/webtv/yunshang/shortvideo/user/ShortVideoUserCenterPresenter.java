/*
 * Relays the user-center request down to a ShortVideoUserCenterModel and passes the user bean or
 * error message from it back to the view unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.user;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoUserBean;

public class ShortVideoUserCenterPresenter implements ShortVideoUserCenterContract.ShortVideoUserCenterPresenter {

    private ShortVideoUserCenterContract.ShortVideoUserCenterView mView;
    private ShortVideoUserCenterModel mModel;

    ShortVideoUserCenterPresenter(ShortVideoUserCenterContract.ShortVideoUserCenterView view) {
        this.mView = view;
        // The model is created here with this presenter as the target of its callbacks.
        mModel = new ShortVideoUserCenterModel(this);
    }

    @Override
    public void getUserInfo(String userName) {
        mModel.getUserInfo(userName);
    }

    @Override
    public void setUserInfo(ShortVideoUserBean bean) {
        mView.setUserInfo(bean);
    }

    @Override
    public void setUserError(String msg) {
        mView.setUserError(msg);
    }
}

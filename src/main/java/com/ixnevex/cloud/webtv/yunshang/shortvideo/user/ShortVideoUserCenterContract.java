/*
 * Declares the user-center roles: the presenter takes a user-info request by user name down to the
 * model, then carries the user bean or an error message back to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.user;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoUserBean;

public interface ShortVideoUserCenterContract {

    interface ShortVideoUserCenterPresenter {
        void getUserInfo(String userName);

        void setUserInfo(ShortVideoUserBean bean);

        void setUserError(String msg);
    }

    interface ShortVideoUserCenterModel {
        void getUserInfo(String userName);
    }

    interface ShortVideoUserCenterView {
        void setUserInfo(ShortVideoUserBean bean);

        void setUserError(String msg);
    }
}

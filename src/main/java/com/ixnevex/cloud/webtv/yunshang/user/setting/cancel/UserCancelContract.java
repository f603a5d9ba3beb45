/*
 * Declares the three roles of account cancellation: the presenter passes code and cancel requests
 * to the model and relays each outcome to the view, whose four callbacks mirror the presenter's
 * result methods.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting.cancel;

public interface UserCancelContract {

    interface UserCancelPresenter {
        void getCode(String phone);

        void cancelAccount(String phone, String code);

        void codeSuccess();

        void codeError(String message);

        void cancelSuccess();

        void cancelError(String message);

    }

    interface UserCancelModel {
        void getCode(String phone);

        void cancelAccount(String phone, String code);

    }

    interface UserCancelView {
        void codeSuccess();

        void codeError(String message);

        void cancelSuccess();

        void cancelError(String message);

    }

}

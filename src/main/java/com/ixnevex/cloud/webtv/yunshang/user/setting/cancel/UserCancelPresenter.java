/*
 * Sits between the account-cancellation view and its model, with no state or checks of its own.
 * Request calls pass straight down to the model, and result callbacks pass straight up to the
 * view.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting.cancel;

public class UserCancelPresenter implements UserCancelContract.UserCancelPresenter {

    private UserCancelContract.UserCancelView mView;
    private UserCancelModel mModel;

    UserCancelPresenter(UserCancelContract.UserCancelView view) {
        this.mView = view;
        // The model receives this presenter so it can report results back through the four
        // callback methods.
        mModel = new UserCancelModel(this);
    }

    @Override
    public void getCode(String phone) {
        mModel.getCode(phone);
    }

    @Override
    public void cancelAccount(String phone, String code) {
        mModel.cancelAccount(phone, code);
    }

    @Override
    public void codeSuccess() {
        mView.codeSuccess();
    }

    @Override
    public void codeError(String message) {
        mView.codeError(message);
    }

    @Override
    public void cancelSuccess() {
        mView.cancelSuccess();
    }

    @Override
    public void cancelError(String message) {
        mView.cancelError(message);
    }
}

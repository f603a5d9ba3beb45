/*
 * Holds the activity and a model it creates itself. It passes sign requests down to the model and
 * passes the model's results straight back to the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome.scan;

public class PracticeScanPresenter implements PracticeScanContract.PracticeScanPresenter {

    private PracticeScanActivity mView;
    private PracticeScanModel mModel;

    PracticeScanPresenter(PracticeScanActivity view) {
        this.mView = view;
        this.mModel = new PracticeScanModel(this);
    }

    @Override
    public void doSign(String phone, String result) {
        mModel.doSign(phone, result);
    }

    @Override
    public void signSuccess(String msg) {
        mView.signSuccess(msg);
    }

    @Override
    public void signError(String msg) {
        mView.signError(msg);
    }
}

/*
 * Sits between PracticeOrderActivity and PracticeOrderModel and has no logic of its own. Request
 * methods go straight to the model, and result methods go straight to the activity. The presenter
 * creates its own model and passes itself in, so the model's callbacks come back here.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

public class PracticeOrderPresenter implements PracticeOrderContract.PracticeOrderPresenter {

    private PracticeOrderModel mModel;
    private PracticeOrderActivity mView;

    PracticeOrderPresenter(PracticeOrderActivity view) {
        mView = view;
        // The model is given this presenter, so it holds the only path from network results back
        // to the view.
        mModel = new PracticeOrderModel(this);
    }

    @Override
    public void getTypeList(String instId) {
        mModel.getTypeList(instId);
    }

    @Override
    public void upload(String volId, String insId, String address, String detail, String name, String creator, String type, String imgs, String phone) {
        mModel.upload(volId, insId, address, detail, name, creator, type, imgs, phone);
    }

    @Override
    public void getToken(boolean isUpload) {
        mModel.getToken(isUpload);
    }

    /**
     * This and the result methods below forward their arguments to the activity unchanged.
     */
    @Override
    public void setTypeList(PracticeOrderListBean bean) {
        mView.setTypeList(bean);
    }

    @Override
    public void setTypeError(String msg) {
        mView.setTypeError(msg);
    }

    @Override
    public void uploadSuccess(String msg) {
        mView.uploadSuccess(msg);
    }

    @Override
    public void uploadError(String msg) {
        mView.uploadError(msg);
    }

    @Override
    public void getTokenSuccess(UpTokenBean data, boolean isUpload) {
        // isUpload goes back to the view exactly as getToken received it.
        mView.getTokenSuccess(data, isUpload);
    }

    @Override
    public void getTokenError(boolean isUpload) {
        mView.getTokenError(isUpload);
    }
}

/*
 * Relays between EduClassActivity and EduClassModel without changing anything: requests go to the
 * model, and results or messages go straight to the activity. It creates its own model, passing
 * itself so the model can call back. It keeps the concrete activity rather than the view
 * interface.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.classes;

import com.ixnevex.cloud.webtv.yunshang.entity.EduApplyListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.EduClassbean;

import java.util.List;

public class EduClassPresenter implements EduClassContract.EduClassPresenter {

    private EduClassActivity mView;
    private EduClassModel mModel;

    EduClassPresenter(EduClassActivity eduClassActivity) {
        this.mView = eduClassActivity;
        mModel = new EduClassModel(this);
    }

    @Override
    public void getData(String username) {
        mModel.getData(username);
    }

    @Override
    public void getApplyList(String username) {
        mModel.getApplyList(username);
    }

    @Override
    public void setData(EduClassbean bean) {
        mView.setData(bean);
    }

    @Override
    public void setError(String msg) {
        mView.setError(msg);
    }

    @Override
    public void setApplyList(List<EduApplyListBean> applyList) {
        mView.setApplyList(applyList);
    }

    @Override
    public void setApplyError(String msg) {
        mView.setApplyError(msg);
    }
}

/*
 * Passes the view's request to the model and the model's results back to the view unchanged.
 * Constructing it also creates the model, wired back to this presenter. It holds the concrete
 * activity, not the view interface.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.school;

import com.ixnevex.cloud.webtv.yunshang.entity.EduSchoolListBean;

import java.util.List;

public class EduSchoolChoosePresenter implements EduSchoolChooseContract.EduSchoolChoosePresenter {

    private EduSchoolChooseActivity mView;
    private EduSchoolChooseModel mModel;

    public EduSchoolChoosePresenter(EduSchoolChooseActivity view) {
        this.mView = view;
        this.mModel = new EduSchoolChooseModel(this);
    }

    @Override
    public void getList() {
        mModel.getList();
    }

    @Override
    public void setList(List<EduSchoolListBean> beanList) {
        mView.setList(beanList);
    }

    @Override
    public void setError(String msg) {
        mView.setError(msg);
    }
}

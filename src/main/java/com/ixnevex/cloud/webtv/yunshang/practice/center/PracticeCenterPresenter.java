/*
 * Passes the practice center's info request to a model it creates with itself as the callback. It
 * forwards the model's detail bean or error message to the view unchanged, and nothing is cached
 * or transformed in between.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.center;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerDetailBean;

public class PracticeCenterPresenter implements PracticeCenterContract.PracticeCenterPresenter {

    private PracticeCenterContract.PracticeCenterView mView;
    private PracticeCenterModel mModel;

    PracticeCenterPresenter(PracticeCenterContract.PracticeCenterView view) {
        this.mView = view;
        mModel = new PracticeCenterModel(this);
    }

    @Override
    public void getInfo(String volId) {
        mModel.getInfo(volId);
    }

    @Override
    public void setInfo(PracticeVolunteerDetailBean bean) {
        mView.setInfo(bean);
    }

    @Override
    public void setError(String error) {
        mView.setError(error);
    }
}

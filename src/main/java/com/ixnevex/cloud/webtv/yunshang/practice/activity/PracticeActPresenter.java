/*
 * Forwards each list query from the view to a PracticeActModel it builds for itself, and passes
 * that model's setList and setError results back to the view unchanged, along with the load-more
 * flag.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;

import java.util.List;

public class PracticeActPresenter implements PracticeActContract.PracticeActPresenter {

    private PracticeActContract.PracticeActView mView;
    private PracticeActModel mModel;

    PracticeActPresenter(PracticeActContract.PracticeActView view) {
        this.mView = view;

        // Passing this lets the model's asynchronous callbacks come back to setList and setError
        // here, which forward them to mView.
        mModel = new PracticeActModel(this);
    }

    @Override
    public void getStreetList(String instId, String page, String phone) {
        mModel.getStreetList(instId, page, phone);
    }

    @Override
    public void getList(String page, String type) {
        mModel.getList(page, type);
    }

    @Override
    public void getOrgList(String orgId, String page) {
        mModel.getOrgList(orgId, page);
    }

    @Override
    public void setList(List<PracticeAcitivityBean> list, boolean isLoadMore) {
        mView.setList(list, isLoadMore);
    }

    @Override
    public void setError(String errorMsg, boolean isLoadMore) {
        mView.setError(errorMsg, isLoadMore);
    }
}

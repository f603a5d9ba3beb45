package com.ixnevex.cloud.webtv.yunshang.education.home.student.result;

import com.ixnevex.cloud.webtv.yunshang.entity.EduResultBean;

/**
 * Passes searches from EduResultActivity to EduResultModel and hands each reply straight back to
 * the activity without changing it. It builds its own model and passes itself in, so the model's
 * callbacks reach this presenter.
 */
public class EduResultPresenter implements EduResultContract.EduResultPresenter {

    private EduResultActivity mView;
    private EduResultModel mModel;

    EduResultPresenter(EduResultActivity view) {
        this.mView = view;
        this.mModel = new EduResultModel(this);
    }

    @Override
    public void doSearch(String username, int year, int term) {
        mModel.doSearch(username, year, term);
    }

    @Override
    public void setResult(EduResultBean data) {
        mView.setResult(data);
    }

    @Override
    public void setError(String msg) {
        mView.setError(msg);
    }
}

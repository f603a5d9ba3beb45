/*
 * Passes requests from the activity to the model, and results from the model back to the activity,
 * unchanged. The constructor builds the model with a reference back to this presenter, so the
 * model's results arrive here.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.study.list;

import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;

import java.util.List;

public class PracticeStudyListPresenter implements PracticeStudyListContract.PracticeStudyListPresenter {

    private PracticeStudyListActivity mView;
    private PracticeStudyListModel mModel;

    public PracticeStudyListPresenter(PracticeStudyListActivity mView) {
        this.mView = mView;
        mModel = new PracticeStudyListModel(this);
    }

    @Override
    public void getData(String sectionId) {
        mModel.getData(sectionId);
    }

    @Override
    public void setData(List<UnionBean> list) {
        mView.setData(list);
    }

    @Override
    public void setError(String error) {
        mView.setError(error);
    }
}

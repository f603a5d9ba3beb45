/*
 * Relays calls between the study activity and its model without changing any values. View requests
 * go down to the model, and model replies go back up to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.study;

import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

public class PracticeStudyPresenter implements PracticeStudyContract.PracticeStudyPresenter {
    private PracticeStudyActivity mView;
    private PracticeStudyModel mModel;

    PracticeStudyPresenter(PracticeStudyActivity mView) {
        this.mView = mView;
        // The model gets this presenter so that its network callbacks can report back, which
        // forwards each reply on to mView.
        mModel = new PracticeStudyModel(this);
    }

    @Override
    public void getSectionId(String id) {
        mModel.getSectionId(id);
    }

    @Override
    public void setIdResult(String result) {
        mView.setIdResult(result);
    }

    @Override
    public void getData(String id, String lastId) {
        mModel.getData(id, lastId);
    }

    @Override
    public void setData(List<NewsBean> list, boolean isLoadMore) {
        mView.setData(list, isLoadMore);
    }

    @Override
    public void setError(String error, boolean isLoadMore) {
        mView.setError(error, isLoadMore);
    }
}

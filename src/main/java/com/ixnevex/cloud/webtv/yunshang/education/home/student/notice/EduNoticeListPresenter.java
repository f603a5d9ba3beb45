/*
 * Passes requests from the activity to a model that it creates, and passes the model's results
 * back to the activity unchanged. The presenter and the model hold each other, and the presenter
 * holds the activity, which is how results reach the view.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.notice;

import com.ixnevex.cloud.webtv.yunshang.entity.EduClassNoticeBean;

import java.util.List;

public class EduNoticeListPresenter implements EduNoticeListContract.EduNoticeListPresenter {

    private EduNoticeListModel mModel;
    private EduNoticeListActivity mView;

    EduNoticeListPresenter(EduNoticeListActivity activity) {
        mView = activity;
        mModel = new EduNoticeListModel(this);
    }

    @Override
    public void getList(String username, String lastTime) {
        mModel.getList(username, lastTime);
    }

    @Override
    public void setList(List<EduClassNoticeBean> data, boolean loadMore) {
        mView.setList(data, loadMore);
    }

    @Override
    public void setError(String error, boolean loadMore) {
        mView.setError(error, loadMore);
    }
}

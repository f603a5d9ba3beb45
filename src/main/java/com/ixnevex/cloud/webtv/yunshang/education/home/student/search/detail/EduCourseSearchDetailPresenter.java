/*
 * Connects the search detail view to its model: search calls are forwarded to the model unchanged,
 * and the model's results are handed straight to the view. The model is created with this
 * presenter, so its asynchronous callbacks return here and reach mView.setList or mView.setError
 * with the load-more flag the model computed.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.search.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;

import java.util.List;

public class EduCourseSearchDetailPresenter implements EduCourseSearchDetailContract.EduCourseSearchDetailPresenter {

    private EduCourseSearchDetailActivity mView;
    private EduCourseSearchDetailModel mModel;

    public EduCourseSearchDetailPresenter(EduCourseSearchDetailActivity view) {
        this.mView = view;
        this.mModel = new EduCourseSearchDetailModel(this);
    }

    @Override
    public void doLatestSearch(String username, String keyword, boolean boutique, int lastId, String lastTime) {
        mModel.doLatestSearch(username, keyword, boutique, lastId, lastTime);
    }

    @Override
    public void doRecSearch(String username, String keyword, boolean boutique, int lastId, int lastPageview) {
        mModel.doRecSearch(username, keyword, boutique, lastId, lastPageview);
    }

    @Override
    public void setList(List<EduCourseListBean> list, boolean loadMore) {
        mView.setList(list, loadMore);
    }

    @Override
    public void setError(String message, boolean loadMore) {
        mView.setError(message, loadMore);
    }
}

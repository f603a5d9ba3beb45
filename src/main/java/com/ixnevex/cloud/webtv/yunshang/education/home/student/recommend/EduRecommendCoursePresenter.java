/*
 * Passes calls between the activity and the model and keeps no list or cursor state of its own. It
 * builds its model with itself as the callback, so replies come back through setList and setError.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.recommend;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;

import java.util.List;

public class EduRecommendCoursePresenter implements EduRecommendCourseContract.EduRecommendCoursePresenter {

    private EduRecommendCourseActivity mView;
    private EduRecommendCourseModel mModel;

    /**
     * Built by the activity in init, and the model is created here together with it.
     */
    EduRecommendCoursePresenter(EduRecommendCourseActivity mView) {
        this.mView = mView;
        this.mModel = new EduRecommendCourseModel(this);
    }

    @Override
    public void getRecList(int lastId, int lastPageView) {
        // The cursor is passed through unchanged.
        mModel.getRecList(lastId, lastPageView);
    }

    @Override
    public void setList(List<EduCourseListBean> mList, boolean isLoadMore) {
        mView.setList(mList, isLoadMore);
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {
        mView.setError(msg, isLoadMore);
    }
}

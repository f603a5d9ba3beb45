/*
 * Relays course-progress list requests from the activity to EduCourseProgressModel and hands
 * results or error messages straight back to the activity, passing the isLoadMore flag through
 * untouched.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.progress;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;

import java.util.List;

public class EduCourseProgressPresenter implements EduCourseProgressContract.EduCourseProgressPresenter {
    private EduCourseProgressModel mModel;
    private EduCourseProgressActivity mView;

    EduCourseProgressPresenter(EduCourseProgressActivity mView) {
        this.mView = mView;
        // The model is given this presenter so that its callbacks can reach setList and setError.
        mModel = new EduCourseProgressModel(this);
    }

    @Override
    public void getList(String userName, String lastTime) {
        mModel.getList(userName, lastTime);
    }

    @Override
    public void setList(List<EduCourseListBean> list, boolean isLoadMore) {
        mView.setList(list, isLoadMore);
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {
        mView.setError(msg, isLoadMore);
    }
}

/*
 * Relays between the my-course view and model: request methods pass straight to the model and
 * result methods pass straight to the view, with no state beyond the two references.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.mine;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;

import java.util.List;

public class EduMyCoursePresenter implements EduMyCourseContract.EduMyCoursePresenter {
    private EduMyCourseModel mModel;
    private EduMyCourseActivity mView;

    EduMyCoursePresenter(EduMyCourseActivity mView) {
        this.mView = mView;
        // Each presenter gets its own model, which calls back into this object; those results are
        // forwarded to mView, set just above.
        mModel = new EduMyCourseModel(this);
    }


    @Override
    public void getCourse(String mId, String lastTime) {
        mModel.getCourse(mId, lastTime);
    }

    @Override
    public void doSubscribe(String mId, int albumId, int position) {
        mModel.doSubscribe(mId, albumId, position);
    }

    @Override
    public void cancelSubscribe(String mId, int albumId, int position) {
        mModel.cancelSubscribe(mId, albumId, position);
    }

    @Override
    public void setCourse(List<EduCourseListBean> courseList, boolean isLoadMore) {
        mView.setCourse(courseList, isLoadMore);
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {
        mView.setError(msg, isLoadMore);
    }

    @Override
    public void subscribeSuccess(String msg, int position) {
        mView.subscribeSuccess(msg, position);
    }

    @Override
    public void cancelSuccess(String msg, int position) {
        mView.cancelSuccess(msg, position);
    }

    @Override
    public void subscribeError(String msg) {
        mView.subscribeError(msg);
    }
}

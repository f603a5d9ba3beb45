/*
 * Relays calls between the teacher course-detail activity and its model. The constructor creates
 * the model with this presenter, so view requests pass straight to the model and model callbacks
 * pass straight back to the activity. No values are changed or stored along the way.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseDetailBean;

import java.util.List;

public class EduCourseDetailTeacherPresenter implements EduCourseDetailTeacherContract.EduCourseDetailTeacherPresenter {

    private EduCourseDetailTeacherActivity mView;
    private EduCourseDetailTeacherModel mModel;

    EduCourseDetailTeacherPresenter(EduCourseDetailTeacherActivity activity) {
        this.mView = activity;
        // The model gets this presenter as its only callback target, so every result returns
        // through the methods below.
        mModel = new EduCourseDetailTeacherModel(this);
    }

    @Override
    public void getDetail(String username, String lastTime, int albumId) {
        mModel.getDetail(username, lastTime, albumId);
    }

    @Override
    public void doDelte(String username, int courseId, int position) {
        mModel.doDelte(username, courseId, position);
    }

    @Override
    public void doOnline(String username, int courseId, int position) {
        mModel.doOnline(username, courseId, position);
    }

    @Override
    public void doOffline(String username, int courseId, int position) {
        mModel.doOffline(username, courseId, position);
    }

    @Override
    public void setDetail(List<EduCourseDetailBean> detail, boolean isLoadMore) {
        // isLoadMore is passed through untouched; the model derives it from whether lastTime was
        // non-empty.
        mView.setDetail(detail, isLoadMore);
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {
        mView.setError(msg, isLoadMore);
    }

    @Override
    public void actionSuccess(String msg, int position) {
        // The position is the one the view gave to doDelte, doOnline or doOffline.
        mView.actionSuccess(msg, position);
    }

    @Override
    public void actionError(String msg) {
        mView.actionError(msg);
    }
}

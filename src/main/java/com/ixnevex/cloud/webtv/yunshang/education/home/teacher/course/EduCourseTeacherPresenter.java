/*
 * Relays requests for a teacher's course list between the activity and the model. List loading and
 * the delete, offline and online actions go down to the model. The model reports back through
 * changeSuccess, changeError, setList and setError, and each of those passes its arguments
 * unchanged to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;

import java.util.List;

public class EduCourseTeacherPresenter implements EduCourseTeacherContract.EduCourseTeacherPresenter {

    private EduCourseTeacherModel mModel;
    private EduCourseTeacherActivity mView;

    EduCourseTeacherPresenter(EduCourseTeacherActivity v) {
        this.mView = v;
        // The model gets this presenter as its callback target, so every result it reports reaches
        // mView through the forwarding methods below.
        mModel = new EduCourseTeacherModel(this);
    }


    @Override
    public void getList(String username, int toUserID, String lastTime) {
        mModel.getList(username, toUserID, lastTime);
    }

    @Override
    public void deleteCourse(String username, int id) {
        mModel.deleteCourse(username, id);
    }

    @Override
    public void offlineCourse(String username, int id) {
        mModel.offlineCourse(username, id);
    }

    @Override
    public void onlineCourse(String username, int id) {
        mModel.onlineCourse(username, id);
    }

    @Override
    public void changeSuccess(String msg) {
        mView.changeSuccess(msg);
    }

    @Override
    public void changeError(String msg) {
        mView.changeError(msg);
    }

    @Override
    public void setList(List<EduCourseListBean> data, boolean loadMore) {
        mView.setList(data, loadMore);
    }


    @Override
    public void setError(String error, boolean isLoadMore) {
        mView.setError(error, isLoadMore);
    }
}

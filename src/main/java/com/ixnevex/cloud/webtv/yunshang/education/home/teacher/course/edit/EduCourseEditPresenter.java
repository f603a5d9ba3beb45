/*
 * Relays the course edit screen's requests to EduCourseEditModel and routes the model's results
 * back to EduCourseEditActivity, adding no logic of its own. The constructor builds the model with
 * this presenter as its callback target, so results come back through the same instance that
 * issued the request.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.edit;

import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

public class EduCourseEditPresenter implements EduCourseEditContract.EduCourseEditPresenter {
    private EduCourseEditActivity mView;
    private EduCourseEditModel mModel;

    /**
     * 创建
     */
    EduCourseEditPresenter(EduCourseEditActivity mView) {
        this.mView = mView;
        this.mModel = new EduCourseEditModel(EduCourseEditPresenter.this);
    }

    /**
     * 创建课程
     */
    @Override
    public void createCourse(String username, String title, String info, String cover) {
        mModel.createCourse(username, title ,info, cover);
    }

    /**
     * 编辑课程
     */
    @Override
    public void editCourse(String username, String title, String info, String cover, int albumId) {
        mModel.editCourse(username, title, info, cover, albumId);
    }

    /**
     * 获取token
     */
    @Override
    public void getToken(boolean isUpload) {
        mModel.getToken(isUpload);
    }

    /**
     * 通知view：成功
     */
    @Override
    public void doSuccess(String message) {
        mView.doSuccess(message);
    }

    /**
     * 通知view：失败
     */
    @Override
    public void doError(String message) {
        mView.doError(message);
    }

    /**
     * token获取结果
     */
    @Override
    public void getTokenSuccess(UpTokenBean upTokenBean, boolean isUpload) {
        mView.getTokenSuccess(upTokenBean, isUpload);
    }

    /**
     * Passes isUpload back untouched so the view knows which action the failed token request
     * belonged to.
     */
    @Override
    public void getTokenError(boolean isUpload) {
        mView.getTokenError(isUpload);
    }
}

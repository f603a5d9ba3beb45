/*
 * Passes the question screen's list requests to EduTeacherQuestionModel and sends the model's list
 * or error results straight back to EduTeacherQuestionActivity, keeping the load-more flag
 * unchanged. The constructor creates the model with this presenter as its callback target.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.question;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseAnswerBean;

import java.util.List;

public class EduTeacherQuestionPresenter implements EduTeacherQuestionContract.EduTeacherQuestionPresenter {
    private EduTeacherQuestionActivity mView;
    private EduTeacherQuestionModel mModel;

    /**
     * 创建
     */
    public EduTeacherQuestionPresenter(EduTeacherQuestionActivity mView) {
        this.mView = mView;
        this.mModel = new EduTeacherQuestionModel(EduTeacherQuestionPresenter.this);
    }

    /**
     * 获取列表
     */
    @Override
    public void getList(String username, String lastTime) {
        mModel.getList(username, lastTime);
    }

    /**
     * 设置数据
     */
    @Override
    public void setList(List<EduCourseAnswerBean> list, boolean isLoadMore) {
        mView.setList(list, isLoadMore);
    }

    /**
     * 设置错误
     */
    @Override
    public void setError(String message, boolean isLoadMore) {
        mView.setError(message, isLoadMore);
    }
}

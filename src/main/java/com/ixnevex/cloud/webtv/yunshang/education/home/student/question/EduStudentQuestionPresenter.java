/*
 * Connects EduStudentQuestionActivity to EduStudentQuestionModel. Requests from the view pass
 * straight to the model, and the model's asynchronous results come back here and go unchanged to
 * the view's setData or setError.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.question;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseAnswerBean;

import java.util.List;

public class EduStudentQuestionPresenter implements EduStudentQuestionContract.EduStudentQuestionPresenter {

    private EduStudentQuestionModel mModel;
    private EduStudentQuestionActivity mView;

    EduStudentQuestionPresenter(EduStudentQuestionActivity view) {
        this.mView = view;
        // Passing this lets the model's callback reach setData and setError.
        mModel = new EduStudentQuestionModel(this);
    }

    @Override
    public void getData(String username, String lastTime) {
        mModel.getData(username, lastTime);
    }

    @Override
    public void setData(List<EduCourseAnswerBean> list, boolean isLoadMore) {
        mView.setData(list, isLoadMore);
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {
        mView.setError(msg, isLoadMore);
    }
}

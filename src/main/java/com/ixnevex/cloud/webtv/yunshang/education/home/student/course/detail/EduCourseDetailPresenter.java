/*
 * Passes calls between the course-detail activity and its model. Request methods forward their
 * arguments unchanged to the model, and result methods forward unchanged to the activity. The
 * constructor creates the model with this presenter, so the model's callbacks come back here and
 * then reach mView. Nothing is filtered, cached or checked on the way, so any change in what the
 * screen receives must be made in the model or the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseDetailBean;

public class EduCourseDetailPresenter implements EduCourseDetailContract.EduCourseDetailPresenter {

    /**
     * Both references are set once in the constructor and kept for the presenter's lifetime.
     */
    private EduCourseDetailActivity mView;
    private EduCourseDetailModel mModel;

    EduCourseDetailPresenter(EduCourseDetailActivity view) {
        mView = view;
        // Passing this closes the loop: results travel from model to presenter to view.
        mModel = new EduCourseDetailModel(this);
    }

    @Override
    public void getDetail(String token, int courseId) {
        mModel.getDetail(token, courseId);
    }

    @Override
    public void noticeProgress(String token, int courseId, int second) {
        mModel.noticeProgress(token, courseId, second);
    }

    @Override
    public void noticeComplete(String token, int courseId) {
        mModel.noticeComplete(token, courseId);
    }

    @Override
    public void doLove(String token, int courseId) {
        mModel.doLove(token, courseId);
    }

    @Override
    public void cancelLove(String token, int courseId) {
        mModel.cancelLove(token, courseId);
    }

    @Override
    public void askQuestion(String token, String question, int courseId) {
        mModel.askQuestion(token, question, courseId);
    }

    @Override
    public void sendComment(String token, String comment, int courseId) {
        mModel.sendComment(token, comment, courseId);
    }

    @Override
    public void setDetail(EduCourseDetailBean detail) {
        mView.setDetail(detail);
    }

    @Override
    public void setError(String error) {
        mView.setError(error);
    }

    @Override
    public void doLoveSuccess() {
        mView.doLoveSuccess();
    }

    @Override
    public void cancelLoveSuccess() {
        mView.cancelLoveSuccess();
    }

    @Override
    public void loveError(String error) {
        mView.loveError(error);
    }

    @Override
    public void askQuestionSuccess(String success) {
        mView.askQuestionSuccess(success);
    }

    @Override
    public void askQuestionError(String error) {
        mView.askQuestionError(error);
    }

    @Override
    public void sendCommentSuccess(String success) {
        mView.sendCommentSuccess(success);
    }

    @Override
    public void sendCommentError(String error) {
        mView.sendCommentError(error);
    }
}

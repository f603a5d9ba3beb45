/*
 * Sits between the activity and the model it creates. It forwards the reply request to the model
 * unchanged and relays the model's success or error message back to the activity, so the model
 * never holds the view directly.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.question.reply;

public class EduTeacherReplyPresenter implements EduTeacherReplyContract.EduTeacherReplyPresenter {

    private EduTeacherReplyActivity mView;
    private EduTeacherReplyModel mModel;

    EduTeacherReplyPresenter(EduTeacherReplyActivity view) {
        this.mView = view;
        this.mModel = new EduTeacherReplyModel(this);
    }

    @Override
    public void doReply(String username, int id, String content ,boolean isOpen) {
        mModel.doReply(username, id, content,isOpen);
    }

    @Override
    public void replySuccess(String msg) {
        mView.replySuccess(msg);
    }

    @Override
    public void replyError(String msg) {
        mView.replyError(msg);
    }
}

/*
 * Declares the three roles of the reply screen: the view receives outcome messages, the model
 * performs the request, and the presenter forwards the request and relays the outcome.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.question.reply;

public interface EduTeacherReplyContract {

    interface EduTeacherReplyView {

        void replySuccess(String msg);

        void replyError(String msg);
    }

    interface EduTeacherReplyModel {

        void doReply(String username, int id, String content ,boolean isOpen);
    }

    interface EduTeacherReplyPresenter {

        void doReply(String username, int id, String content ,boolean isOpen);

        void replySuccess(String msg);

        void replyError(String msg);
    }
}

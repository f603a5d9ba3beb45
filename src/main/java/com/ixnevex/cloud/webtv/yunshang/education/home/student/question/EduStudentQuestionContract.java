/*
 * Declares the three roles of the student-question screen. The model fetches a page for a user and
 * time cursor, the presenter requests and relays, and the view receives rows or an error, each
 * tagged with isLoadMore.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.question;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseAnswerBean;

import java.util.List;

public interface EduStudentQuestionContract {

    interface EduStudentQuestionView {

        void setData(List<EduCourseAnswerBean> list, boolean isLoadMore);

        void setError(String msg, boolean isLoadMore);

    }

    interface EduStudentQuestionPresenter {

        void getData(String username, String lastTime);

        void setData(List<EduCourseAnswerBean> list, boolean isLoadMore);

        void setError(String msg, boolean isLoadMore);

    }

    interface EduStudentQuestionModel {

        void getData(String username, String lastTime);
    }
}

/*
 * Declares the view, presenter and model roles of the teacher question list. The model fetches by
 * username and cursor, and each result returns as a list or an error message flagged as load-more
 * or first page.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.question;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseAnswerBean;

import java.util.List;

public interface EduTeacherQuestionContract {

    interface EduTeacherQuestionView {
        void setList(List<EduCourseAnswerBean> list, boolean isLoadMore);

        void setError(String message, boolean isLoadMore);
    }

    interface EduTeacherQuestionPresenter {

        void getList(String username, String lastTime);

        void setList(List<EduCourseAnswerBean> list, boolean isLoadMore);

        void setError(String message, boolean isLoadMore);
    }


    interface EduTeacherQuestionModel {
        void getList(String username, String lastTime);
    }

}

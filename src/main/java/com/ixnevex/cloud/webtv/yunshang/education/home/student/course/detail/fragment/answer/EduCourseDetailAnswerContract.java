/*
 * Declares the view, presenter and model roles for a course's question list: a fetch goes from
 * presenter to model, and the results come back through the presenter to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail.fragment.answer;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseAnswerBean;

import java.util.List;

public interface EduCourseDetailAnswerContract {
    interface EduCourseDetailAnswerView {
        // 设置列表
        void setList(List<EduCourseAnswerBean> list, boolean isLoadMore);

        // 错误提示
        void setError(String message, boolean isLoadMore);
    }

    interface EduCourseDetailAnswerPresenter {
        // 获取问答列表数据
        void getList(int courseId, String lastTime);

        /**
         * isLoadMore tells the view whether to append to its list or replace it.
         */
        void setList(List<EduCourseAnswerBean> list, boolean isLoadMore);

        void setError(String message, boolean isLoadMore);
    }

    interface EduCourseDetailAnswerModel {
        void getList(int courseId, String lastTime);
    }
}

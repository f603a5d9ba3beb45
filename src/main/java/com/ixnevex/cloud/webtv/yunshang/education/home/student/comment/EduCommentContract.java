/*
 * Declares the model, view and presenter roles for the paged comment list: requests go from
 * presenter to model, and results return through the presenter to the view with a flag telling a
 * first page from a load-more.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.comment;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseCommentBean;

import java.util.List;

public interface EduCommentContract {

    interface EduCommentModel {

        void getComment(String name, String currentTime);

    }

    interface EduCommentView {

        void setComment(List<EduCourseCommentBean> list, boolean isLoadMore);

        void setError(String errorMsg, boolean isLoadMore);

    }

    interface EduCommentPresenter {

        void getComment(String name, String currentTime);

        void setComment(List<EduCourseCommentBean> list, boolean isLoadMore);

        void setError(String errorMsg, boolean isLoadMore);

    }

}

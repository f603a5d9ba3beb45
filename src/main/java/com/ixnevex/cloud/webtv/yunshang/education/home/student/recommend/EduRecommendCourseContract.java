/*
 * Defines the model, view and presenter roles for the recommended-course list. The presenter
 * passes getRecList to the model and passes results back to the view, where isLoadMore chooses
 * between appending and replacing.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.recommend;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;

import java.util.List;

public interface EduRecommendCourseContract {

    interface EduRecommendCourseModel {

        void getRecList(int lastId, int pageView);

    }

    interface EduRecommendCourseView {

        void setList(List<EduCourseListBean> mList, boolean isLoadMore);

        void setError(String msg, boolean isLoadMore);
    }

    interface EduRecommendCoursePresenter {

        void getRecList(int lastId, int pageView);

        void setList(List<EduCourseListBean> mList, boolean isLoadMore);

        void setError(String msg, boolean isLoadMore);
    }
}

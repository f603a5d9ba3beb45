/*
 * Defines the contract between this search screen, its presenter and its model. The view and
 * presenter share the setList and setError callbacks, whose isLoadMore flag marks a page append.
 * The two searches differ in paging: latest search uses lastId with a time string, and recommended
 * search uses lastId with a page-view count.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.search.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;

import java.util.List;

public interface EduCourseSearchDetailContract {
    interface EduCourseSearchDetailView {
        void setList(List<EduCourseListBean> eduCourseListBeans, boolean isLoadMore);
        void setError(String msg, boolean isLoadMore);
    }

    interface EduCourseSearchDetailPresenter {
        void doLatestSearch(String username, String words, boolean isLocal, int lastId, String lastTime);
        void doRecSearch(String username, String words, boolean isLocal, int lastId, int lastPageView);
        void setList(List<EduCourseListBean> eduCourseListBeans, boolean isLoadMore);
        void setError(String msg, boolean isLoadMore);
    }

    interface EduCourseSearchDetailModel {
        void doLatestSearch(String username, String words, boolean isLocal, int lastId, String lastTime);
        void doRecSearch(String username, String words, boolean isLocal, int lastId, int lastPageView);
    }
}

/*
 * Declares the three roles of the latest-course screen. The view receives a page or an error with
 * a load-more flag. The presenter both forwards getList and receives the results. The model only
 * issues getList with the paging cursor.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.latest;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;

import java.util.List;

public interface EduLatestCourseContract {
    interface EduLatestCourseView {
        void setList(List<EduCourseListBean> list, boolean isLoadMore);

        void setError(String msg, boolean isLoadMore);
    }

    interface EduLatestCoursePresenter {
        void getList(int lastId, String lastTime);

        void setList(List<EduCourseListBean> list, boolean isLoadMore);

        void setError(String msg, boolean isLoadMore);
    }

    interface EduLatestCourseModel {
        void getList(int lastId, String lastTime);
    }
}

/*
 * Defines the three roles of the notice list. The model fetches a page for a user and cursor, the
 * view receives a page or an error, and the presenter does both. Each result carries whether it
 * came from a load-more.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.notice;

import com.ixnevex.cloud.webtv.yunshang.entity.EduClassNoticeBean;

import java.util.List;

public interface EduNoticeListContract {

    interface EduNoticeListModel {
        void getList(String username, String lastTime);
    }

    interface EduNoticeListView {
        void setList(List<EduClassNoticeBean> data, boolean loadMore);

        void setError(String error, boolean loadMore);
    }

    interface EduNoticeListPresenter {
        void getList(String username, String lastTime);

        void setList(List<EduClassNoticeBean> data, boolean loadMore);

        void setError(String error, boolean loadMore);
    }

}

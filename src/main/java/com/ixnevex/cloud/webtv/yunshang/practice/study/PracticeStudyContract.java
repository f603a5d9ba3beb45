/*
 * Declares the three roles of the study screen: the model issues requests, the presenter relays
 * between model and view, and the view renders the results. The isLoadMore flag tells the view
 * whether a reply belongs to a first page or to an appended page.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.study;

import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

public interface PracticeStudyContract {
    interface PracticeStudyView {
        /**
         * Receives an empty string when the section id could not be resolved.
         */
        void setIdResult(String resuil);

        void setData(List<NewsBean> list, boolean isLoadMore);

        void setError(String error, boolean isLoadMore);
    }

    interface PracticeStudyPresenter {
        void getSectionId(String id);

        void setIdResult(String result);

        void getData(String id, String lastId);

        void setData(List<NewsBean> list, boolean isLoadMore);

        void setError(String error, boolean isLoadMore);
    }

    interface PracticeStudyModel {
        void getSectionId(String id);

        void getData(String id, String lastId);
    }
}

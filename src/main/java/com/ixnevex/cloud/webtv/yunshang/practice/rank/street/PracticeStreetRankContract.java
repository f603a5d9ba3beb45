/*
 * Declares the view, model and presenter roles of the street ranking, whose request also carries
 * an institution id; the presenter mirrors the model's request and the view's two callbacks.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank.street;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

import java.util.List;

public interface PracticeStreetRankContract {

    interface PracticeStreetRankView {

        void setList(List<PracticeListBean> list, boolean isLoadMore);

        void setError(String msg, boolean isLoadMore);
    }

    interface PracticeStreetRankModel {

        void getList(String instId, String page, int type);
    }

    interface PracticeStreetRankPresenter {

        void getList(String instId, String page, int type);

        void setList(List<PracticeListBean> list, boolean isLoadMore);

        void setError(String msg, boolean isLoadMore);
    }
}

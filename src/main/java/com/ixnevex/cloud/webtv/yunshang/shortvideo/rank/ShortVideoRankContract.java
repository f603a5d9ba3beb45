/*
 * Declares the rank screen's three roles. The view asks the presenter for a page of works by type
 * and activity id, the presenter forwards that to the model, and results come back as a list or an
 * error with a load-more flag.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.rank;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;

import java.util.List;

public interface ShortVideoRankContract {

    interface ShortVideoRankPresenter {
        void getDataList(int type, String activityId, String page);

        void setData(List<ShortVideoBean> dataList, boolean isLoadMore);

        void setError(String error, boolean isLoadMore);
    }

    interface ShortVideoRankModel {
        void getDataList(int type, String activityId, String page);
    }

    interface ShortVideoRankView {
        void setData(List<ShortVideoBean> dataList, boolean isLoadMore);

        void setError(String error, boolean isLoadMore);
    }
}

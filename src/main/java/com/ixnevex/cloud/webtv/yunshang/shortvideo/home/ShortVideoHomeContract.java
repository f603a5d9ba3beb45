/*
 * Defines the three roles of the short-video home list. The presenter takes
 * getDataList(activityId, page) to the model and returns each page through setData or setError.
 * Their isLoadMore flag says whether the result is a later page to append or a first page that
 * replaces the list.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.home;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;

import java.util.List;

public interface ShortVideoHomeContract {

    interface ShortVideoHomePresenter {
        void getDataList(String activityId, String page);

        void setData(List<ShortVideoBean> dataList, boolean isLoadMore);

        void setError(String error, boolean isLoadMore);
    }

    interface ShortVideoHomeModel {
        void getDataList(String activityId, String page);
    }

    interface ShortVideoHomeView {
        void setData(List<ShortVideoBean> dataList, boolean isLoadMore);

        void setError(String error, boolean isLoadMore);
    }
}

/*
 * Declares the theme-detail roles as two separate flows. getDetail, by theme id, answers through
 * setDetail or setDetailError. getDataList, by theme id and page, answers through setData or
 * setError, and their isLoadMore flag tells the view whether to append a later page or replace the
 * list with the first one.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.theme.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoThemeBean;

import java.util.List;

public interface ShortVideoThemeDetailContract {

    interface ShortVideoThemeDetailPresenter {
        void getDetail(String tagId);

        void getDataList(String tagId, String page);

        void setDetail(ShortVideoThemeBean bean);

        void setDetailError(String error);

        void setData(List<ShortVideoBean> dataList, boolean isLoadMore);

        void setError(String error, boolean isLoadMore);
    }

    interface ShortVideoThemeDetailModel {
        void getDetail(String tagId);

        void getDataList(String tagId, String page);
    }

    interface ShortVideoThemeDetailView {
        void setDetail(ShortVideoThemeBean bean);

        void setDetailError(String error);

        void setData(List<ShortVideoBean> dataList, boolean isLoadMore);

        void setError(String error, boolean isLoadMore);
    }
}

/*
 * Declares the three roles of the teletext list. The model fetches a page, the presenter relays
 * results and maps integer error types to view calls, and the view shows data or one of three
 * failure states, each split by isLoadMore.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext;

import com.ixnevex.cloud.webtv.yunshang.entity.TeleTextBean;

import java.util.List;

public interface TeleTextListContract {

    interface TeleTextListModel {
        void getDatas(String sceneId, String type);

    }

    interface TeleTextListView {
        void setDatas(List<TeleTextBean> datas, boolean isLoadMore);

        void setError(String msg, boolean isLoadMore);

        void setEmpty(String msg, boolean isLoadMore);

        void setNetError(String msg, boolean isLoadMore);

    }

    interface TeleTextListPresenter {
        void setError(int type, String msg, boolean isLoadMore);

        void setDatas(List<TeleTextBean> datas, boolean isLoadMore);

        void getDatas(String sceneId, String type);

    }
}

/*
 * Declares the search screen's three roles. Two requests go view → presenter → model: hot themes
 * for an activity, and a search by key and type. Each request has a success and an error callback
 * that go model → presenter → view; the themes arrive as a list and a search result as a single
 * bean.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.search;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoSearchBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoThemeBean;

import java.util.List;

public interface ShortVideoSearchContract {

    interface ShortVideoSearchPresenter {
        void getHotTheme(String activityId);

        void goSearch(String activityId, String key, String type);

        void setHotTheme(List<ShortVideoThemeBean> beans);

        void setHotError(String msg);

        void setSearch(ShortVideoSearchBean bean);

        void setSearchError(String msg);
    }

    interface ShortVideoSearchModel {
        void getHotTheme(String activityId);

        void goSearch(String activityId, String key, String type);
    }

    interface ShortVideoSearchView {
        void setHotTheme(List<ShortVideoThemeBean> beans);

        void setHotError(String msg);

        void setSearch(ShortVideoSearchBean bean);

        void setSearchError(String msg);
    }
}

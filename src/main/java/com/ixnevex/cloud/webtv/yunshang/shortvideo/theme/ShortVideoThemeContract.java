/*
 * Declares the theme-list roles: the presenter takes a list request by activity id down to the
 * model, then carries the model's list or error message back up to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.theme;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoThemeBean;

import java.util.List;

public interface ShortVideoThemeContract {

    interface ShortVideoThemePresenter {
        void getThemeList(String activityId);

        void setThemeList(List<ShortVideoThemeBean> list);

        void setError(String error);
    }

    interface ShortVideoThemeModel {
        void getThemeList(String activityId);
    }

    interface ShortVideoThemeView {
        void setThemeList(List<ShortVideoThemeBean> list);

        void setError(String error);
    }
}

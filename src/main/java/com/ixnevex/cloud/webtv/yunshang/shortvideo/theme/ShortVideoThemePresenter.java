/*
 * Relays between the theme-list view and its model: requests go down to a ShortVideoThemeModel,
 * and lists and error messages come back and pass unchanged to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.theme;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoThemeBean;

import java.util.List;

public class ShortVideoThemePresenter implements ShortVideoThemeContract.ShortVideoThemePresenter {

    private ShortVideoThemeContract.ShortVideoThemeView mView;
    private ShortVideoThemeModel mModel;

    ShortVideoThemePresenter(ShortVideoThemeContract.ShortVideoThemeView view) {
        this.mView = view;
        // The model keeps this presenter as its callback target, so both are created together
        // here.
        mModel = new ShortVideoThemeModel(this);
    }

    @Override
    public void getThemeList(String activityId) {
        mModel.getThemeList(activityId);
    }

    @Override
    public void setThemeList(List<ShortVideoThemeBean> list) {
        mView.setThemeList(list);
    }

    @Override
    public void setError(String error) {
        mView.setError(error);
    }
}

package com.ixnevex.cloud.webtv.yunshang.shortvideo.search;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoSearchBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoThemeBean;

import java.util.List;

/**
 * Relays the search screen's two requests to a ShortVideoSearchModel it builds in its constructor,
 * and relays each of the model's four result callbacks to the view unchanged. It holds no state
 * beyond the view and model references, and it adds no checks of its own.
 */
public class ShortVideoSearchPresenter implements ShortVideoSearchContract.ShortVideoSearchPresenter {

    private ShortVideoSearchContract.ShortVideoSearchView mView;
    private ShortVideoSearchModel mModel;

    ShortVideoSearchPresenter(ShortVideoSearchContract.ShortVideoSearchView view) {
        this.mView = view;
        // The model is given this presenter, so its hot-theme and search results come back through
        // the set methods below.
        mModel = new ShortVideoSearchModel(this);
    }

    @Override
    public void getHotTheme(String activityId) {
        mModel.getHotTheme(activityId);
    }

    @Override
    public void goSearch(String activityId, String key, String type) {
        mModel.goSearch(activityId, key, type);
    }

    @Override
    public void setHotTheme(List<ShortVideoThemeBean> beans) {
        mView.setHotTheme(beans);
    }

    @Override
    public void setHotError(String msg) {
        mView.setHotError(msg);
    }

    @Override
    public void setSearch(ShortVideoSearchBean bean) {
        mView.setSearch(bean);
    }

    @Override
    public void setSearchError(String msg) {
        mView.setSearchError(msg);
    }
}

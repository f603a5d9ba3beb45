/*
 * Presenter contract with one click-count call keyed by news id. The view interface declares no
 * methods.
 */
package com.ixnevex.cloud.webtv.yunshang.news.adv;

public interface AdvertisementContract {

    interface AdvertisementPresenter {
        void count(String newsId);

    }

    interface AdvertisementView {

    }

}

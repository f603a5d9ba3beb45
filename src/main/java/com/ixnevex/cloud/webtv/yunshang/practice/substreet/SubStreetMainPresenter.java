package com.ixnevex.cloud.webtv.yunshang.practice.substreet;

import com.ixnevex.cloud.webtv.yunshang.practice.map.PracticeMapPresenter;

/**
 * The map's presenter and model (PracticeMapModel.getList), for the units' tabs.
 */
public class SubStreetMainPresenter extends PracticeMapPresenter {

    SubStreetMainPresenter(SubStreetMainContract.SubStreetMainView view) {
        super(view);
    }
}

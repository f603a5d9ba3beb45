package com.ixnevex.cloud.webtv.yunshang.practice.substreet;

import com.ixnevex.cloud.webtv.yunshang.practice.map.PracticeMapContract;

/**
 * The institution's units: the same request and callbacks as the map's (PracticeMapContract).
 */
public interface SubStreetMainContract {

    interface SubStreetMainView extends PracticeMapContract.PracticeMapView {
    }
}

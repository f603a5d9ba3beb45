/*
 * Defines the roles of the practice map screen. The model fetches the list for an instId, and the
 * presenter requests it and then passes the list or error message that comes back on to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.map;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

import java.util.List;

public interface PracticeMapContract {

    interface PracticeMapView {

        void setList(List<PracticeListBean> beans);

        void setError(String message);
    }

    interface PracticeMapModel {

        void getList(String instId);
    }

    interface PracticeMapPresenter {

        void getList(String instId);

        void setList(List<PracticeListBean> beans);

        void setError(String message);
    }
}

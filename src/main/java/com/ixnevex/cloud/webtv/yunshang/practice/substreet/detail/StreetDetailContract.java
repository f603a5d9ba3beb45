/*
 * Declares the unit detail roles: one request by id and type, answered by a unit bean or an error
 * text, with the presenter mirroring both sides.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

public interface StreetDetailContract {

    interface StreetDetailView {

        void setDetail(PracticeListBean bean);

        void setError(String error);
    }

    interface StreetDetailModel {

        void getDetail(String id, String type);
    }

    interface StreetDetailPresenter {

        void getDetail(String id, String type);

        void setDetail(PracticeListBean bean);

        void setError(String error);
    }
}

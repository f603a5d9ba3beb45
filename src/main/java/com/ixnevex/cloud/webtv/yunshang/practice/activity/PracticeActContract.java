/*
 * Declares the model, view and presenter roles for the practice activity list. The presenter
 * repeats the model's three queries and the view's two callbacks, so requests go from the
 * presenter to the model, and list results or error messages pass back through the presenter to
 * the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;

import java.util.List;

public interface PracticeActContract {
    interface PracticeActModel {
        /**
         * getList queries by title and type, while the org and street variants narrow the query by
         * ids.
         */
        void getList(String title, String type);

        void getOrgList(String id, String type);

        void getStreetList(String instId, String orgId, String type);

    }

    interface PracticeActView {
        void setList(List<PracticeAcitivityBean> list, boolean isRefresh);

        void setError(String msg, boolean isRefresh);
    }

    interface PracticeActPresenter {
        void getList(String title, String type);

        void getOrgList(String id, String type);

        void getStreetList(String instId, String orgId, String type);

        void setList(List<PracticeAcitivityBean> list, boolean isRefresh);

        void setError(String msg, boolean isRefresh);
    }
}

/*
 * Defines the roles of the rank screen. The model fetches rank data by insId and type, and the
 * presenter requests it and passes the bean or error message on to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeRankBean;

public interface PracticeRankContract {

    interface PracticeRankView {

        void setData(PracticeRankBean bean);

        void setError(String msg);
    }

    interface PracticeRankModel {

        void getData(String insId, int type);
    }

    interface PracticeRankPresenter {

        void getData(String insId, int type);

        void setData(PracticeRankBean bean);

        void setError(String msg);
    }
}

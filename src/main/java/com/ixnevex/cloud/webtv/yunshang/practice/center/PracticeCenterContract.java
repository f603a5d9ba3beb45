/*
 * Splits the center screen into a view that shows the volunteer detail or an error, a model that
 * loads it by volId, and a presenter that forwards the request and passes either answer back.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.center;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerDetailBean;

public interface PracticeCenterContract {

    interface PracticeCenterView {

        void setInfo(PracticeVolunteerDetailBean bean);

        void setError(String error);
    }

    interface PracticeCenterModel {

        void getInfo(String volId);
    }

    interface PracticeCenterPresenter {

        void getInfo(String volId);

        void setInfo(PracticeVolunteerDetailBean bean);

        void setError(String error);
    }
}

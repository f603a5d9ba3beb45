/*
 * Declares the three roles of the detail screen's MVP split. The view renders results, and the
 * model takes the requests. The presenter both forwards the requests and passes each result or
 * error back, with one method for each view callback.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeActDetailBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;

public interface PracticeActDetailContract {

    interface PracticeActDetailView {

        void setDetail(PracticeActDetailBean bean);

        void getDetailError(String msg);

        void praiseSuccess(int count);

        void praiseError(String msg);

        void setIsVolunteer(PracticeIsVolunteerBean bean);

        void signResult(boolean isSuccess);
    }

    interface PracticeActDetailModel {

        /**
         * The activity fills phone from its userName extra.
         */
        void getDetail(String actId, String phone);

        void doPraise(String actId, String phone);

        void getIsVolunteer(String phone);

        /**
         * volId is the user's volunteer id as a string, "0" when the activity knows none.
         */
        void volunteerSign(String actId, String volId);
    }

    interface PracticeActDetailPresenter {

        void getDetail(String actId, String phone);

        void doPraise(String actId, String phone);

        void getIsVolunteer(String phone);

        void volunteerSign(String actId, String volId);

        /**
         * These result methods mirror the view's callbacks one for one, under the same names.
         */
        void setDetail(PracticeActDetailBean bean);

        void getDetailError(String msg);

        void praiseSuccess(int count);

        void praiseError(String msg);

        void setIsVolunteer(PracticeIsVolunteerBean bean);

        void signResult(boolean isSuccess);
    }
}

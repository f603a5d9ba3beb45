/*
 * Defines the contract for the practice home screen: the presenter forwards getMenu, getData and
 * getIsVolunteer to the model, and the model answers through the presenter's set methods, which
 * relay each result to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeHomeMenuListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeNewHomeBean;

public interface PracticeNewHomeContract {
    interface PracticeNewHomeModel {

        void getMenu();

        void getData(String enterpriseId, String userId);

        void getIsVolunteer(String userId);
    }

    interface PracticeNewHomePresenter {

        void getMenu();

        void getData(String enterpriseId, String userId);

        void getIsVolunteer(String userId);

        /**
         * Results arrive here later, from the model's callbacks, rather than as return values of
         * the get methods.
         */
        void setMenuList(PracticeHomeMenuListBean bean);

        void setData(PracticeNewHomeBean bean);

        void setError(String message);

        void setIsVolunteer(PracticeIsVolunteerBean bean);
    }

    interface PracticeNewHomeView {

        void setMenuList(PracticeHomeMenuListBean bean);

        void setData(PracticeNewHomeBean bean);

        void setError(String message);

        void setIsVolunteer(PracticeIsVolunteerBean bean);
    }
}

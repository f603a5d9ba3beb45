/*
 * Defines the roles of the sign-in screen. The model runs the detail request and the location sign
 * for an activity id and phone, the presenter relays calls down and results up, and the view shows
 * them. The signIn flag travels with every sign call and result to tell sign-in from sign-out.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.map.sign;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeActDetailBean;

public interface PracticeSignHomeContract {

    interface PracticeSignHomeView {

        void setDetail(PracticeActDetailBean bean);

        void setError(String error);

        void signSuccess(boolean signIn, String time);

        void signError(boolean signIn, String msg);
    }

    interface PracticeSignHomeModel {

        void getDetail(String actId, String phone);

        void sign(boolean signIn, String actId, String phone, double latitude, double longitude);
    }

    interface PracticeSignHomePresenter {

        void getDetail(String actId, String phone);

        void sign(boolean signIn, String actId, String phone, double latitude, double longitude);

        void setDetail(PracticeActDetailBean bean);

        void setError(String error);

        void signSuccess(boolean signIn, String time);

        void signError(boolean signIn, String msg);
    }
}

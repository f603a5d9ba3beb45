/*
 * Declares the three roles of the person score ranking screen. The view receives a list page, a
 * volunteer's detail, a volunteer status result or an error. The model has the three matching
 * requests. The presenter carries both sets of methods so it can stand between the two.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank.person;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerDetailBean;

import java.util.List;

public interface PracticeScoreRankContract {

    interface PracticeScoreRankView {

        /**
         * isLoadMore travels with both the list and the error, so each result says whether it
         * answers a further page request.
         */
        void setList(List<PracticeVolunteerBean> datas, boolean isLoadMore);

        void setDetail(PracticeVolunteerDetailBean bean);

        void setIsVolunteer(PracticeIsVolunteerBean bean);

        void setError(String error, boolean isLoadMore);
    }

    interface PracticeScoreRankModel {

        void getList(String page, int type);

        void getDetail(String volunteerId);

        void getIsVolunteer(String phone);
    }

    interface PracticeScoreRankPresenter {

        void getList(String page, int type);

        void getDetail(String volunteerId);

        void getIsVolunteer(String phone);

        void setList(List<PracticeVolunteerBean> datas, boolean isLoadMore);

        void setDetail(PracticeVolunteerDetailBean bean);

        void setIsVolunteer(PracticeIsVolunteerBean bean);

        void setError(String error, boolean isLoadMore);
    }
}

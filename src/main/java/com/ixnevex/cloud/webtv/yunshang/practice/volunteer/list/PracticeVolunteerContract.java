/*
 * Declares the three roles of the volunteer list screen: the view asks the presenter, the
 * presenter passes each request to the model, and results come back through the presenter's set
 * methods into the matching view methods.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;

import java.util.List;

public interface PracticeVolunteerContract {

    interface PracticeVolunteerView {

        void setList(List<PracticeVolunteerBean> list, boolean isLoadMore);

        void setSearchList(List<PracticeVolunteerBean> list, boolean isLoadMore);

        void setIsVolunteer(PracticeIsVolunteerBean bean);

        void setError(String error, boolean isLoadMore);
    }

    interface PracticeVolunteerModel {

        /**
         * Page numbers travel as decimal strings, such as "1" for the first page.
         */
        void getList(String page);

        void getOrgList(String id, String page);

        void getIsVolunteer(String phone);

        /**
         * orgId narrows the search to one team; the fragment sends "" when it has none.
         */
        void doSearch(String key, String page, String orgId);
    }

    interface PracticeVolunteerPresenter {

        void getList(String page);

        void getOrgList(String id, String page);

        void doSearch(String key, String page, String orgId);

        void setList(List<PracticeVolunteerBean> list, boolean isLoadMore);

        void setSearchList(List<PracticeVolunteerBean> list, boolean isLoadMore);

        void setIsVolunteer(PracticeIsVolunteerBean bean);

        void setError(String error, boolean isLoadMore);
    }
}

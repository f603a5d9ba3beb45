/*
 * Defines the three roles of the team-list screen. The view receives lists, search results,
 * volunteer status and errors. The model issues the list, search and volunteer requests. The
 * presenter exposes both sets, taking requests from the view and results from the model.
 * isLoadMore tells whether a result belongs to a page after the first.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.list;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;

import java.util.List;

public interface PracticeTeamListContract {

    interface PracticeTeamListView {

        void setList(List<PracticeTeamBean> dataList, boolean isLoadMore);

        void setSearchList(List<PracticeTeamBean> dataList, boolean isLoadMore);

        void setIsVolunteer(PracticeIsVolunteerBean data);

        void setError(String error, boolean isLoadMore);
    }

    interface PracticeTeamListPresenter {

        void getList(String page);

        void getIsVolunteer(String phone);

        void doSearch(String key, String page);

        void setList(List<PracticeTeamBean> dataList, boolean isLoadMore);

        void setSearchList(List<PracticeTeamBean> dataList, boolean isLoadMore);

        void setIsVolunteer(PracticeIsVolunteerBean data);

        void setError(String error, boolean isLoadMore);
    }

    interface PracticeTeamListModel {

        void getList(String page);

        void getIsVolunteer(String phone);

        void doSearch(String key, String page);
    }
}

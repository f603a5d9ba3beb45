package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.search;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;

import java.util.List;

public interface PracticeVolSearchContract {

    interface PracticeVolSearchView {

        void setSearchList(List<PracticeVolunteerBean> mList, boolean isLoadMore);

        void setError(String e, boolean isLoadMore);
    }

    interface PracticeVolSearchModel {

        void doSearch(String keyWord, String page);
    }

    interface PracticeVolSearchPresenter {

        void doSearch(String keyWord, String page);

        void setSearchList(List<PracticeVolunteerBean> mList, boolean isLoadMore);

        void setError(String e, boolean isLoadMore);
    }
}

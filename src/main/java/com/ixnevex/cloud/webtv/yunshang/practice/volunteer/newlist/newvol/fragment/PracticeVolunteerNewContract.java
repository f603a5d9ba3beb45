package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.newvol.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;

import java.util.List;

public interface PracticeVolunteerNewContract {

    interface PracticeVolunteerNewView {

        void setList(List<PracticeVolunteerBean> list, boolean isLoadMore);

        void setError(String error, boolean isLoadMore);
    }

    interface PracticeVolunteerNewModel {

        void getListByAct(String page);

        void getListByTime(String page);

        void getListByScore(String page);
    }

    interface PracticeVolunteerNewPresenter {

        void getListByAct(String page);

        void getListByTime(String page);

        void getListByScore(String page);

        void setList(List<PracticeVolunteerBean> list, boolean isLoadMore);

        void setError(String error, boolean isLoadMore);
    }
}

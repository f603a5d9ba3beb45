/*
 * Connects the team-list view to its model. Request methods pass straight to the model, and result
 * methods pass straight to the view, with nothing changed or filtered. Both references are set
 * once in the constructor and never replaced.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.list;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;

import java.util.List;

public class PracticeTeamListPresenter implements PracticeTeamListContract.PracticeTeamListPresenter {

    private PracticeTeamListContract.PracticeTeamListView mView;
    private PracticeTeamListModel                         mModel;

    public PracticeTeamListPresenter(PracticeTeamListContract.PracticeTeamListView view) {
        this.mView = view;
        // The model is created with this presenter, so the two hold each other; model results
        // reach the view only through the setters below.
        mModel = new PracticeTeamListModel(this);
    }

    @Override
    public void getList(String page) {
        mModel.getList(page);
    }

    @Override
    public void getIsVolunteer(String phone) {
        mModel.getIsVolunteer(phone);
    }

    @Override
    public void doSearch(String key, String page) {
        mModel.doSearch(key, page);
    }

    @Override
    public void setList(List<PracticeTeamBean> dataList, boolean isLoadMore) {
        mView.setList(dataList, isLoadMore);
    }

    @Override
    public void setSearchList(List<PracticeTeamBean> dataList, boolean isLoadMore) {
        mView.setSearchList(dataList, isLoadMore);
    }

    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean data) {
        mView.setIsVolunteer(data);
    }

    @Override
    public void setError(String error, boolean isLoadMore) {
        mView.setError(error, isLoadMore);
    }
}

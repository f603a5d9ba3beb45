package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.newvol.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;

import java.util.List;

public class PracticeVolunteerNewPresenter implements PracticeVolunteerNewContract.PracticeVolunteerNewPresenter {

    private PracticeVolunteerNewContract.PracticeVolunteerNewView mView;
    private PracticeVolunteerNewModel mModel;

    PracticeVolunteerNewPresenter(PracticeVolunteerNewContract.PracticeVolunteerNewView view) {
        this.mView = view;
        mModel = new PracticeVolunteerNewModel(this);
    }

    @Override
    public void getListByAct(String page) {
        mModel.getListByAct(page);
    }

    @Override
    public void getListByTime(String page) {
        mModel.getListByTime(page);
    }

    @Override
    public void getListByScore(String page) {
        mModel.getListByScore(page);
    }

    @Override
    public void setList(List<PracticeVolunteerBean> list, boolean isLoadMore) {
        mView.setList(list, isLoadMore);
    }

    @Override
    public void setError(String error, boolean isLoadMore) {
        mView.setError(error, isLoadMore);
    }
}

package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.search;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;

import java.util.List;

public class PracticeVolSearchPresenter implements PracticeVolSearchContract.PracticeVolSearchPresenter {

    private PracticeVolSearchContract.PracticeVolSearchView mView;
    private PracticeVolSearchModel mModel;

    PracticeVolSearchPresenter(PracticeVolSearchContract.PracticeVolSearchView view) {
        this.mView = view;
        mModel = new PracticeVolSearchModel(this);
    }

    @Override
    public void doSearch(String keyWord, String page) {
        mModel.doSearch(keyWord, page);
    }

    @Override
    public void setSearchList(List<PracticeVolunteerBean> mList, boolean isLoadMore) {
        mView.setSearchList(mList, isLoadMore);
    }

    @Override
    public void setError(String e, boolean isLoadMore) {
        mView.setError(e, isLoadMore);
    }
}

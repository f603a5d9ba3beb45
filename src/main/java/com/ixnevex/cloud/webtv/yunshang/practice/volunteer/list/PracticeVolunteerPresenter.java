/*
 * Relays the volunteer list screen's three requests to PracticeVolunteerModel and passes the
 * model's results back to the view, adding no logic of its own: page numbers and ids go through as
 * strings, and the isLoadMore flag comes back unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;

import java.util.List;

public class PracticeVolunteerPresenter implements PracticeVolunteerContract.PracticeVolunteerPresenter {

    private PracticeVolunteerContract.PracticeVolunteerView mView;
    private PracticeVolunteerModel mModel;

    PracticeVolunteerPresenter(PracticeVolunteerContract.PracticeVolunteerView view) {
        this.mView = view;
        // The model is given this presenter so that its results return through the set methods
        // below; it exists from construction, before any get or doSearch call.
        mModel = new PracticeVolunteerModel(this);
    }

    @Override
    public void getList(String page) {
        mModel.getList(page);
    }

    @Override
    public void getOrgList(String id, String page) {
        mModel.getOrgList(id, page);
    }

    @Override
    public void doSearch(String key, String page, String orgId) {
        mModel.doSearch(key, page, orgId);
    }

    @Override
    public void setList(List<PracticeVolunteerBean> list, boolean isLoadMore) {
        mView.setList(list, isLoadMore);
    }

    @Override
    public void setSearchList(List<PracticeVolunteerBean> list, boolean isLoadMore) {
        mView.setSearchList(list, isLoadMore);
    }

    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean bean) {
        mView.setIsVolunteer(bean);
    }

    @Override
    public void setError(String error, boolean isLoadMore) {
        mView.setError(error, isLoadMore);
    }
}

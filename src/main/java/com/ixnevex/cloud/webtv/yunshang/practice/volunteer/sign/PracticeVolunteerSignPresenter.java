/*
 * Relays the volunteer sign-up screen's requests to a model and passes the model's answers back to
 * the view, adding no logic of its own. Each request method (tag list, institution list, public or
 * volunteer sign-up, upload token, team tags) calls the model method of the same name. Each result
 * method passes its arguments unchanged to the view method of the same name. The constructor
 * builds the model with this presenter, so the model's callbacks come back here.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTagBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

import java.util.List;

public class PracticeVolunteerSignPresenter implements PracticeVolunteerSignContract.PracticeVolunteerSignPresenter {

    private PracticeVolunteerSignContract.PracticeVolunteerSignView mView;
    private PracticeVolunteerSignModel mModel;

    PracticeVolunteerSignPresenter(PracticeVolunteerSignContract.PracticeVolunteerSignView view) {
        this.mView = view;
        // mView is assigned before the model exists, so it is already in place for any callback
        // the model makes through this presenter.
        mModel = new PracticeVolunteerSignModel(this);
    }

    @Override
    public void getTagList() {
        mModel.getTagList();
    }

    @Override
    public void getInstList(String instId) {
        mModel.getInstList(instId);
    }

    @Override
    public void doSignForPublic(String name, String phone, String sex, String actId) {
        mModel.doSignForPublic(name, phone, sex, actId);
    }

    @Override
    public void doSignForVolunteer(String sex, String permanentAddress, String politicalFace, String name, String phone,
                                   String logo, String tagIds, String orgIds, String orgName, String orgDes, String orgInsId,
                                   String orgType, String orgCon, String workAddress) {
        // All fourteen arguments are Strings passed by position, so swapping two of them would
        // still compile; keep this order identical to the model's parameter list.
        mModel.doSignForVolunteer(sex, permanentAddress, politicalFace, name, phone, logo, tagIds, orgIds, orgName, orgDes,
                orgInsId, orgType, orgCon, workAddress);
    }

    @Override
    public void getToken(boolean isUpload) {
        mModel.getToken(isUpload);
    }

    @Override
    public void getTeamTag() {
        mModel.getTeamTag();
    }

    @Override
    public void getTagSuccess(List<PracticeTagBean> tags) {
        mView.getTagSuccess(tags);
    }

    @Override
    public void getTagFailure(String msg) {
        mView.getTagFailure(msg);
    }

    @Override
    public void setList(List<PracticeListBean> list) {
        mView.setList(list);
    }

    @Override
    public void setError(String msg) {
        mView.setError(msg);
    }

    @Override
    public void signSuccess(String msg) {
        mView.signSuccess(msg);
    }

    @Override
    public void signFailure(List<PracticeVolunteerSignActivity.ContractBean> contracts, String msg) {
        mView.signFailure(contracts, msg);
    }

    /**
     * isUpload goes out with getToken and comes back unchanged here or in getTokenError, so the
     * view can tell which purpose the token was requested for.
     */
    @Override
    public void getTokenSuccess(UpTokenBean bean, boolean isUpload) {
        mView.getTokenSuccess(bean, isUpload);
    }

    @Override
    public void getTokenError(boolean isUpload) {
        mView.getTokenError(isUpload);
    }

    @Override
    public void getTeamTagSuccess(List<PracticeTagBean> tags) {
        mView.getTeamTagSuccess(tags);
    }

    @Override
    public void getTeamTagError(String msg) {
        mView.getTeamTagError(msg);
    }
}

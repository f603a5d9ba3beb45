/*
 * Relays requests from the view to the model and results from the model back to the view, adding
 * no logic of its own; the view may receive null beans from the model's failure paths.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeHomeMenuListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeNewHomeBean;

public class PracticeNewHomePresenter implements PracticeNewHomeContract.PracticeNewHomePresenter {
    private PracticeNewHomeContract.PracticeNewHomeView mView;
    private PracticeNewHomeModel mModel;

    /**
     * Creates its own model and passes this presenter to it, so view, presenter and model stay
     * linked for the presenter's whole lifetime.
     */
    public PracticeNewHomePresenter(PracticeNewHomeContract.PracticeNewHomeView view) {
        this.mView = view;
        this.mModel = new PracticeNewHomeModel(this);
    }

    @Override
    public void getMenu() {
        mModel.getMenu();
    }

    @Override
    public void getData(String enterpriseId, String userId) {
        mModel.getData(enterpriseId, userId);
    }

    @Override
    public void getIsVolunteer(String userId) {
        mModel.getIsVolunteer(userId);
    }

    /**
     * Called from model callbacks; bean is forwarded unchanged, null included.
     */
    @Override
    public void setMenuList(PracticeHomeMenuListBean bean) {
        mView.setMenuList(bean);
    }

    @Override
    public void setData(PracticeNewHomeBean bean) {
        mView.setData(bean);
    }

    @Override
    public void setError(String message) {
        mView.setError(message);
    }

    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean bean) {
        mView.setIsVolunteer(bean);
    }
}

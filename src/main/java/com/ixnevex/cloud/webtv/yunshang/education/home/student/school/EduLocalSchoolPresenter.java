/*
 * Passes calls between the activity and the model without changing anything. getList goes to the
 * model, and setList and setError go straight back to the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.school;

import com.ixnevex.cloud.webtv.yunshang.entity.EduSchoolListBean;

import java.util.List;

public class EduLocalSchoolPresenter implements EduLocalSchoolContract.EduLocalSchoolPresenter {

    private EduLocalSchoolActivity mView;
    private EduLocalSchoolModel mModel;

    EduLocalSchoolPresenter(EduLocalSchoolActivity view) {
        mView = view;
        // The model is given this presenter so its network callbacks come back here. Each activity
        // therefore gets its own presenter and model pair.
        mModel = new EduLocalSchoolModel(this);
    }

    @Override
    public void getList() {
        mModel.getList();
    }

    @Override
    public void setList(List<EduSchoolListBean> dataList) {
        mView.setList(dataList);
    }

    @Override
    public void setError(String text) {
        mView.setError(text);
    }
}

/*
 * Forwards requests from the student registration screen to its model and passes the model's
 * results back to the activity unchanged, adding no logic of its own. The constructor builds the
 * model with this presenter, so each request goes view to presenter to model, and each callback
 * returns model to presenter to view.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.student;

import com.ixnevex.cloud.webtv.yunshang.entity.EduClassListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

import java.util.List;

public class EduRegisterStudentPresenter implements EduRegisterStudentContract.EduRegisterStudentPresenter {
    private EduRegisterStudentActivity mView;
    private EduRegisterStudentModel mModel;

    EduRegisterStudentPresenter(EduRegisterStudentActivity mView) {
        this.mView = mView;
        // The model keeps this reference for its callbacks, which is why the presenter creates the
        // model itself and passes itself in.
        this.mModel = new EduRegisterStudentModel(this);
    }

    @Override
    public void getClassList(int schoolId) {
        mModel.getClassList(schoolId);
    }

    @Override
    public void getToken(boolean isUpload) {
        mModel.getToken(isUpload);
    }

    @Override
    public void doRegister(String username, String realName, int schoolId, int classId, String logo) {
        mModel.doRegister(username, realName, schoolId, classId, logo);
    }

    @Override
    public void setClassList(List<EduClassListBean> classList) {
        mView.setClassList(classList);
    }

    @Override
    public void setError(String msg) {
        mView.setError(msg);
    }

    @Override
    public void registerSuccess(String msg) {
        mView.registerSuccess(msg);
    }

    @Override
    public void registerError(String msg) {
        mView.registerError(msg);
    }

    /**
     * isUpload is forwarded untouched so the view can decide whether to continue a pending
     * submission.
     */
    @Override
    public void getTokenSuccess(UpTokenBean response, boolean isUpload) {
        mView.getTokenSuccess(response, isUpload);
    }

    @Override
    public void getTokenError(boolean isUpload) {
        mView.getTokenError(isUpload);
    }
}

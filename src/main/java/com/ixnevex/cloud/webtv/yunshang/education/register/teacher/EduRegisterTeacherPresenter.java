/*
 * Relays between the registration activity and the network model: request methods pass straight to
 * the model, and result callbacks pass straight to the view. Grades are the one place where data
 * is reshaped. The constructor creates the model with a reference back to this presenter, so the
 * two are tied one to one.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.teacher;

import com.ixnevex.cloud.webtv.yunshang.entity.EduClassListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

import java.util.ArrayList;
import java.util.List;

public class EduRegisterTeacherPresenter implements EduRegisterTeacherContract.EduRegisterTeacherPresenter {
    private EduRegisterTeacherActivity mView;
    private EduRegisterTeacherModel mModel;

    EduRegisterTeacherPresenter(EduRegisterTeacherActivity context) {
        mView = context;
        mModel = new EduRegisterTeacherModel(this);
    }

    @Override
    public void setSubList(List<EduClassListBean.EduClass> list) {
        mView.setSubList(list);
    }

    @Override
    public void setSubError(String message) {
        mView.setSubError(message);
    }

    @Override
    public void setGrade(String[] list) {
        // Each grade name becomes an entry built from the name and its array index; for names A
        // and B the entries are (A, 0) and (B, 1), so a later choice by position lines up with the
        // array.
        List<EduClassListBean.EduClass> gradeList = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            gradeList.add(new EduClassListBean.EduClass(list[i], i));
        }
        // An empty array from a successful reply is shown as the no-grade error rather than as an
        // empty list.
        if (gradeList.size() > 0) {
            mView.setGrade(gradeList);
        } else {
            mView.setGradeError("暂无任何可选年级！");
        }
    }

    @Override
    public void setGradeError(String message) {
        mView.setGradeError(message);
    }

    @Override
    public void getTokenSuccess(UpTokenBean token, boolean isUpload) {
        mView.getTokenSuccess(token, isUpload);
    }

    @Override
    public void getTokenError(boolean isUpload) {
        mView.getTokenError(isUpload);
    }

    @Override
    public void registerSuccess(String message) {
        mView.registerSuccess(message);
    }

    @Override
    public void registerError(String message) {
        mView.registerError(message);
    }

    @Override
    public void getSubList() {
        mModel.getSubList();
    }

    @Override
    public void getGradeList(int schoolId) {
        mModel.getGradeList(schoolId);
    }

    @Override
    public void getToken(boolean isUpload) {
        mModel.getToken(isUpload);
    }

    @Override
    public void doRegister(String username, String realName, String logo, int schoolId, int subjectId, String grade) {
        mModel.doRegister(username, realName, logo, schoolId, subjectId, grade);
    }

}

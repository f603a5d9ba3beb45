/*
 * Relays between the teacher homepage screen and its model: view requests go straight to the
 * model, and the model's results go straight to the view, with no state or logic added. The
 * constructor creates the model with this presenter, which is how the model's callbacks reach the
 * view.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.teacher;

import com.ixnevex.cloud.webtv.yunshang.entity.EduTeacherHomeBean;

public class EduTeacherHomePresenter implements EduTeacherHomeContract.EduTeacherHomePresenter {

    private EduTeacherHomeActivity mView;
    private EduTeacherHomeModel mModel;

    EduTeacherHomePresenter(EduTeacherHomeActivity view) {
        this.mView = view;
        mModel = new EduTeacherHomeModel(this);
    }//end EduTeacherHomePresenter

    @Override
    public void getData(String name, int teacherId, int lastId, String lastTime) {
        mModel.getData(name, teacherId, lastId, lastTime);
    }//end getData

    @Override
    public void doSubscribe(String name, int id, int position) {
        mModel.doSubscribe(name, id, position);
    }//end doSubscribe

    @Override
    public void cancelSubscribe(String name, int id, int position) {
        mModel.cancelSubscribe(name, id, position);
    }//end cancelSubscribe

    @Override
    public void setData(EduTeacherHomeBean bean, boolean lastId) {
        mView.setData(bean, lastId);
    }//end setData

    @Override
    public void setError(String Message, boolean lastId) {
        mView.setError(Message, lastId);
    }//end setError

    @Override
    public void subscribeSuccess(String message, int position) {
        mView.subscribeSuccess(message, position);
    }

    @Override
    public void cancelSuccess(String message, int position) {
        mView.cancelSuccess(message, position);
    }

    @Override
    public void subscribeError(String message) {
        mView.subscribeError(message);
    }
}

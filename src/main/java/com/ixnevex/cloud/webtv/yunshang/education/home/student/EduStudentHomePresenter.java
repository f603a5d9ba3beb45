/*
 * Relays between the student home activity and its model: getHomeData goes to the model, and the
 * model's setData and setError results go to the activity unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student;

import com.ixnevex.cloud.webtv.yunshang.entity.EduHomeStudentBean;

public class EduStudentHomePresenter implements EduStudentHomeContract.EduStudentHomePresenter {

  private EduStudentHomeActivity mView;
  private EduStudentHomeModel mModel;

  EduStudentHomePresenter(EduStudentHomeActivity view) {
    mView = view;
    // The model is given this presenter so its asynchronous callback can report back.
    mModel = new EduStudentHomeModel(this);
  }
  @Override
  public void getHomeData() {
    mModel.getHomeData();
  }

  @Override
  public void setData(EduHomeStudentBean bean) {
    mView.setData(bean);
  }

  @Override
  public void setError(String msg) {
    mView.setError(msg);
  }
}

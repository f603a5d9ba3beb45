/*
 * Splits the student home page into presenter, model and view roles: the presenter's getHomeData
 * starts a model fetch, and results come back through setData or setError to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student;

import com.ixnevex.cloud.webtv.yunshang.entity.EduHomeStudentBean;

public interface EduStudentHomeContract {
  interface EduStudentHomePresenter{
    void getHomeData();

    void setData(EduHomeStudentBean bean);

    void setError(String msg);

  }

  interface EduStudentHomeModel{
    void getHomeData();

  }
  interface EduStudentHomeView {
    void setData(EduHomeStudentBean bean);

    void setError(String msg);
  }
}

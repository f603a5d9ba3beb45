/*
 * Declares the model, presenter and view roles for the school list. The view asks the presenter
 * for the list, the presenter asks the model, and the model answers the presenter through setList
 * or setError, which the presenter passes on to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.school;

import com.ixnevex.cloud.webtv.yunshang.entity.EduSchoolListBean;

import java.util.List;

public interface EduLocalSchoolContract {

    public interface EduLocalSchoolModel {

        void getList();

    }

    public interface EduLocalSchoolPresenter {

        void getList();

        void setList(List<EduSchoolListBean> dataList);

        void setError(String text);

    }

    public interface EduLocalSchoolView {

        void setList(List<EduSchoolListBean> dataList);

        void setError(String text);

    }

}

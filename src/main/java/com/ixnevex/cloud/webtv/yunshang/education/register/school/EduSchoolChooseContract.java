/*
 * Declares the three roles of the school list screen: the view shows a list or an error, the
 * presenter forwards the request and both outcomes, and the model does the fetch.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.school;

import com.ixnevex.cloud.webtv.yunshang.entity.EduSchoolListBean;

import java.util.List;

public interface EduSchoolChooseContract {

    interface EduSchoolChooseView {
        void setList(List<EduSchoolListBean> beanList);

        void setError(String msg);
    }

    interface EduSchoolChoosePresenter {
        void getList();

        void setList(List<EduSchoolListBean> beanList);

        void setError(String msg);
    }

    interface EduSchoolChooseModel {
        void getList();
    }

}

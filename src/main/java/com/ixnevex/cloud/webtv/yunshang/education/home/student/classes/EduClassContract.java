/*
 * Declares the three roles of the class screen. The view receives loaded data or error messages,
 * and the model issues the class and apply-list requests. The presenter exposes both sides, so
 * calls pass from the view to the model and results pass back.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.classes;

import com.ixnevex.cloud.webtv.yunshang.entity.EduApplyListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.EduClassbean;

import java.util.List;

public interface EduClassContract {

    interface EduClassPresenter {
        void getData(String username);

        void getApplyList(String username);

        void setData(EduClassbean bean);

        void setError(String msg);

        void setApplyList(List<EduApplyListBean> applyList);

        void setApplyError(String msg);

    }

    interface EduClassModel {
        void getData(String username);

        void getApplyList(String username);

    }

    interface EduClassView {
        void setData(EduClassbean bean);

        void setError(String msg);

        void setApplyList(List<EduApplyListBean> applyList);

        void setApplyError(String msg);

    }

}

/*
 * Declares the three roles of the registration screen. The view receives class lists, errors,
 * register outcomes and token results. The model declares the class-list, register and token
 * requests, and the presenter covers both directions. isCommit passes from getToken to
 * getTokenSuccess or getTokenError, so the view knows whether a submit was waiting on the token.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.student;

import com.ixnevex.cloud.webtv.yunshang.entity.EduClassListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

import java.util.List;

public interface EduRegisterStudentContract {

    interface EduRegisterStudentView{

        void setClassList(List<EduClassListBean> classBeans);

        void setError(String error);

        void registerSuccess(String s);

        void registerError(String error);

        void getTokenSuccess(UpTokenBean bean, boolean isCommit);

        void getTokenError(boolean isCommit);

    }

    interface EduRegisterStudentModel{

        void getClassList(int siteId);

        /**
         * The activity passes its username as mobile and a comma-joined list of uploaded URLs as
         * photoUrls.
         */
        void doRegister(String mobile, String name, int siteId, int classId, String photoUrls);

        void getToken(boolean isCommit);

    }

    interface EduRegisterStudentPresenter{

        void getClassList(int siteId);

        void setClassList(List<EduClassListBean> classBeans);

        void setError(String error);

        void doRegister(String mobile, String name, int siteId, int classId, String photoUrls);

        void registerSuccess(String s);

        void registerError(String error);

        void getToken(boolean isCommit);

        void getTokenSuccess(UpTokenBean bean, boolean isCommit);

        void getTokenError(boolean isCommit);
    }


}

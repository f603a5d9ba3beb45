/*
 * Declares the model, view and presenter roles of the teacher registration screen. Requests go
 * from the presenter to the model, which reports each outcome back through the presenter's
 * callbacks, and the presenter forwards it to the view. Each request has a matching success and
 * error callback, and the isUpload flag given to getToken is handed back unchanged with either
 * token result.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.teacher;

import com.ixnevex.cloud.webtv.yunshang.entity.EduClassListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

import java.util.List;

public interface EduRegisterTeacherContract {
    interface EduRegisterTeacherModel {
        /**
         * 获取课目列表
         */
        void getSubList();

        /**
         * 获取年级列表
         */
        void getGradeList(int schoolId);

        /**
         * 获取上传token
         */
        void getToken(boolean isUpload);

        /**
         * 注册
         */
        void doRegister(String username, String realName, String logo, int schoolId, int subjectId, String grade);
    }

    interface EduRegisterTeacherView {
        void setSubList(List<EduClassListBean.EduClass> list);

        void setSubError(String message);

        void setGrade(List<EduClassListBean.EduClass> list);

        void setGradeError(String message);

        void getTokenSuccess(UpTokenBean token, boolean isUpload);

        void getTokenError(boolean isUpload);

        void registerSuccess(String message);

        void registerError(String message);
    }

    /**
     * Unlike the view, setGrade here takes raw grade names as an array, which the presenter turns
     * into list entries before they reach the view.
     */
    interface EduRegisterTeacherPresenter {
        void setSubList(List<EduClassListBean.EduClass> list);

        void setSubError(String message);

        void setGrade(String[] list);

        void setGradeError(String message);

        void getTokenSuccess(UpTokenBean token, boolean isUpload);

        void getTokenError(boolean isUpload);
        
        void registerSuccess(String message);
        
        void registerError(String message);

        /**
         * 获取课目列表
         */
        void getSubList();

        /**
         * 获取年级列表
         */
        void getGradeList(int schoolId);

        /**
         * 获取上传token
         */
        void getToken(boolean isUpload);

        /**
         * 注册
         */
        void doRegister(String username, String realName, String logo, int schoolId, int subjectId, String grade);
    }
}

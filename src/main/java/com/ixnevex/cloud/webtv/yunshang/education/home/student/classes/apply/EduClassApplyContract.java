/*
 * Defines the three MVP roles for the apply screen. The model sends the list, agree and refuse
 * requests. The view receives the list or error text and the outcome of an agree or refuse. The
 * presenter exposes both sets of methods, since it sits between the other two.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.apply;

import com.ixnevex.cloud.webtv.yunshang.entity.EduApplyListBean;

import java.util.List;

public interface EduClassApplyContract {
    public interface EduClassApplyModel {
        void getApplyList(String username);

        void agreeApply(String username, int studentId);

        void refuseApply(String username, int studentId);
    }

    public interface EduClassApplyView {
        void setApplyList(List<EduApplyListBean> list);

        void setApplyError(String msg);

        void applySuccess();

        void applyError(String msg);
    }

    /**
     * Combines the model's request methods with the view's callback methods, so calls flow view to
     * presenter to model and back.
     */
    public interface EduClassApplyPresenter {
        void getApplyList(String username);

        void agreeApply(String username, int studentId);

        void refuseApply(String username, int studentId);

        void setApplyList(List<EduApplyListBean> list);

        void setApplyError(String msg);

        void applySuccess();

        void applyError(String msg);
    }
}

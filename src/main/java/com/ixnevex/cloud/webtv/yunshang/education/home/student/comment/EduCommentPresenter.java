/*
 * Passes comment requests from the activity to the model and relays the model's results and errors
 * back to the activity unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.comment;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseCommentBean;

import java.util.List;

public class EduCommentPresenter implements EduCommentContract.EduCommentPresenter {

    private EduCommentModel mModel;
    private EduCommentActivity mView;

    /**
     * The model gets this presenter as its callback target, forming the chain view to presenter to
     * model and back.
     */
    EduCommentPresenter(EduCommentActivity view) {
        this.mView = view;
        mModel = new EduCommentModel(this);
    }

    @Override
    public void getComment(String name, String currentTime) {
        mModel.getComment(name, currentTime);
    }

    @Override
    public void setComment(List<EduCourseCommentBean> list, boolean isLoadMore) {
        mView.setComment(list, isLoadMore);
    }

    @Override
    public void setError(String errorMsg, boolean isLoadMore) {
        mView.setError(errorMsg, isLoadMore);
    }

}

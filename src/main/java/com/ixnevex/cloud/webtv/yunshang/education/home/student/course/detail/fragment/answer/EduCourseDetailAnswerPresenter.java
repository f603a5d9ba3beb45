/*
 * Relays between the fragment and the model without changing the data: getList goes down to the
 * model, and setList and setError come back up to the view. It creates its own model and passes
 * itself as the callback target.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail.fragment.answer;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseAnswerBean;

import java.util.List;

public class EduCourseDetailAnswerPresenter implements EduCourseDetailAnswerContract.EduCourseDetailAnswerPresenter {
    private EduCourseDetailAnswerContract.EduCourseDetailAnswerView mView;

    private EduCourseDetailAnswerModel mModel;

    EduCourseDetailAnswerPresenter(EduCourseDetailAnswerContract.EduCourseDetailAnswerView view) {
        this.mView = view;
        mModel = new EduCourseDetailAnswerModel(this);
    }

    @Override
    public void getList(int courseId, String lastTime) {
        mModel.getList(courseId, lastTime);
    }

    @Override
    public void setList(List<EduCourseAnswerBean> list, boolean isLoadMore) {
        // Called from the model's network callback and forwarded unchanged.
        mView.setList(list, isLoadMore);
    }

    @Override
    public void setError(String message, boolean isLoadMore) {
        mView.setError(message, isLoadMore);
    }

}

/*
 * Passes the activity's page requests to its own model and hands the model's page or error results
 * back to the activity unchanged, holding no paging state itself.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.latest;

import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;

import java.util.List;

public class EduLatestCoursePresenter  implements EduLatestCourseContract.EduLatestCoursePresenter {
    private EduLatestCourseModel mModel;
    private EduLatestCourseActivity mView;

    EduLatestCoursePresenter(EduLatestCourseActivity mView) {
        this.mView = mView;
        // The model keeps this presenter as its only callback target.
        mModel = new EduLatestCourseModel(this);
    }

    @Override
    public void getList(int lastId, String lastTime) {
        mModel.getList(lastId,lastTime);
    }

    @Override
    public void setList(List<EduCourseListBean> list, boolean isLoadMore) {
        mView.setList(list,isLoadMore);
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {
        mView.setError(msg,isLoadMore);
    }
}

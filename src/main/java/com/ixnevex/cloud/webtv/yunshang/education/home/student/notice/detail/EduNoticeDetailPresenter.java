/*
 * Relays between EduNoticeDetailActivity and EduNoticeDetailModel. getDetail goes down to the
 * model, and the model's results return unchanged through setDetail and setError to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.notice.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.EduClassNoticeBean;

public class EduNoticeDetailPresenter implements EduNoticeDetailContract.EduNoticeDetailPresenter {
    private EduNoticeDetailActivity mView;
    private EduNoticeDetailModel mModel;

    EduNoticeDetailPresenter(EduNoticeDetailActivity mView) {
        this.mView = mView;
        // The model receives this presenter so its network callback can report back here.
        this.mModel = new EduNoticeDetailModel(this);
    }

    @Override
    public void getDetail(int noticeId) {
        mModel.getDetail(noticeId);
    }

    @Override
    public void setDetail(EduClassNoticeBean data) {
        mView.setDetail(data);
    }

    @Override
    public void setError(String msg) {
        mView.setError(msg);
    }
}

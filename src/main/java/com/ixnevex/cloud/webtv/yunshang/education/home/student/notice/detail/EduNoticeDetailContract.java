/*
 * Declares the three roles for the notice detail screen. The view shows a notice or an error, the
 * presenter relays between view and model, and the model fetches a notice by its id.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.notice.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.EduClassNoticeBean;

public interface EduNoticeDetailContract {
    interface EduNoticeDetailView {
        void setDetail(EduClassNoticeBean data);
        void setError(String msg);
    }

    interface EduNoticeDetailPresenter {
        void getDetail(int noticeId);
        void setDetail(EduClassNoticeBean data);
        void setError(String msg);
    }

    interface EduNoticeDetailModel {
        void getDetail(int noticeId);
    }
}

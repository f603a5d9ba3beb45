/*
 * Defines the player screen's roles. The view asks the presenter for a work's detail, a like, its
 * follow count, and further list pages by activity, page and type code. The model performs each
 * request. Results go back through the presenter's set, success and error methods, which match the
 * view's methods one for one.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.play;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;

import java.util.List;

public interface ShortVideoPlayContract {

    interface ShortVideoPlayPresenter {
        void getDetail(String workId, String userName);

        void doPraise(String workId, String userName);

        /**
         * type selects which list endpoint the model queries, as mapped in
         * ShortVideoPlayModel.getData.
         */
        void getData(String activityId, String page, int type);

        void getFollowNum(String workId);

        void setDetail(ShortVideoBean entity);

        void setError(String message);

        void praiseSuccess();

        void praiseError(String message);

        void setData(List<ShortVideoBean> list);

        void setDataError(String message);

        void setFollowNum(String num);
    }

    interface ShortVideoPlayModel {
        void getDetail(String workId, String userName);

        void doPraise(String workId, String userName);

        void getData(String activityId, String page, int type);

        void getFollowNum(String workId);
    }

    interface ShortVideoPlayView {
        void setDetail(ShortVideoBean entity);

        void setError(String message);

        void praiseSuccess();

        void praiseError(String message);

        void setData(List<ShortVideoBean> list);

        void setDataError(String message);

        void setFollowNum(String num);
    }
}

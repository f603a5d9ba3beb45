/*
 * Defines the activity-introduction roles: the presenter sends getIntroduction to the model, then
 * passes the text to the view through setIntroduction or a message through setError.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.introduction;

public interface ShortVideoIntroductionContract {

    interface ShortVideoIntroductionPresenter {
        void getIntroduction(String activityId);

        void setIntroduction(String content);

        void setError(String error);
    }

    interface ShortVideoIntroductionModel {
        void getIntroduction(String activityId);
    }

    interface ShortVideoIntroductionView {
        void setIntroduction(String content);

        void setError(String error);
    }
}

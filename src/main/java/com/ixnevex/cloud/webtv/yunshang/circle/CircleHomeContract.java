/*
 * Contract for the circle home topic list. The view asks the presenter for topics, the presenter
 * asks the model, and the presenter's topicSuccess and topicError receive the results. A failure
 * code is then turned into one of the view's three failure callbacks.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

public interface CircleHomeContract {

    interface CirclePresenter {
        void getTopic();

        void topicSuccess(List<CircleHomeBean.TagList> list);

        void topicError(int code, String message);
    }

    interface CircleModel {
        void getTopic();
    }

    interface CircleView {
        void topicSuccess(List<CircleHomeBean.TagList> list);

        void topicError(String errorMessage);

        void topicEmpty(String message);

        void topicNetError(String message);
    }
}

/*
 * Declares the three MVP roles of the topic-detail page: a model that issues the three requests, a
 * presenter that both starts those requests and receives their results, and a view that is told
 * what to show.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.topicdetail;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

public interface TopicDetailContract {

    /**
     * Holds the model's three request methods plus callbacks for their outcomes: loaded posts, the
     * tag info, and comment success or failure.
     */
    interface TopicDetailPresenter {
        void getDatas(String tagId, String lastTopicId);

        void getBaseInfo(String tagId);

        void sendComment(String topicId, String content, String dstUsername);

        void setDatas(List<CircleHomeBean> datas, boolean append);

        void setError(int status, String msg);

        void setBase(CircleHomeBean.TagList list);

        void setBaseError(String msg);

        void commentSuccess(int commentId, String msg, int position);

        void commentError(String msg);
    }

    interface TopicDetailModel {
        void getDatas(String tagId, String lastTopicId);

        void getBaseInfo(String tagId);

        void sendComment(String topicId, String content, String dstUsername);
    }

    /**
     * The view only receives results and has no request methods; it has separate entry points for
     * network errors, other errors and an empty result.
     */
    interface TopicDetailView {
        void setDatas(List<CircleHomeBean> list, boolean isLoadMore);

        void setBase(CircleHomeBean.TagList base);

        void setNetError(String msg);

        void setError(String msg);

        void setEmpty(String msg);

        void setLog(String msg);

        void showMessage(String msg);

        void setBaseError(String msg);

        void commentSuccess(int id, String msg, int isReply);

        void commentError(String msg);
    }
}

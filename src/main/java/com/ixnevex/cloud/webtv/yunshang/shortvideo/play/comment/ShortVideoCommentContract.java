/*
 * Defines the comment roles for a playing work. The presenter asks the model for a page of
 * comments or to add one, and returns the results to the view through the list and add callbacks.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.play.comment;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoCommentBean;

import java.util.List;

public interface ShortVideoCommentContract {

    interface ShortVideoCommentPresenter {
        void getCommentList(String workId, String page);

        void addComment(String workId, String userName, String content);

        /**
         * Both list callbacks carry isLoadMore alongside the result or error.
         */
        void setCommentList(List<ShortVideoCommentBean> list, boolean isLoadMore);

        void setCommentError(String error, boolean isLoadMore);

        /**
         * A successful add reports an int comment number rather than the new comment itself.
         */
        void addSuccess(int commentNumber);

        void addError(String error);
    }

    interface ShortVideoCommentModel {
        void getCommentList(String workId, String page);

        void addComment(String workId, String userName, String content);
    }

    interface ShortVideoCommentView {
        void setCommentList(List<ShortVideoCommentBean> list, boolean isLoadMore);

        void setCommentError(String error, boolean isLoadMore);

        void addSuccess(int commentNumber);

        void addError(String error);
    }
}

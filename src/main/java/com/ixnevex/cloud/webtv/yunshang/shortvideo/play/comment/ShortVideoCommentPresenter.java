package com.ixnevex.cloud.webtv.yunshang.shortvideo.play.comment;

import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoCommentBean;

import java.util.List;

/**
 * Sits between the comment popup and ShortVideoCommentModel. Requests from the view go to the
 * model unchanged, and the model's results go back to the view unchanged, with the load-more flag
 * passed through as it is.
 */
public class ShortVideoCommentPresenter implements ShortVideoCommentContract.ShortVideoCommentPresenter {

    private ShortVideoCommentContract.ShortVideoCommentView mView;
    private ShortVideoCommentModel mModel;

    ShortVideoCommentPresenter(ShortVideoCommentContract.ShortVideoCommentView view) {
        this.mView = view;
        // The model is built here with a reference back to this presenter, which closes the loop
        // view → presenter → model → presenter → view.
        mModel = new ShortVideoCommentModel(this);
    }

    @Override
    public void getCommentList(String workId, String page) {
        mModel.getCommentList(workId, page);
    }

    @Override
    public void addComment(String workId, String userName, String content) {
        mModel.addComment(workId, userName, content);
    }

    @Override
    public void setCommentList(List<ShortVideoCommentBean> list, boolean isLoadMore) {
        mView.setCommentList(list, isLoadMore);
    }

    @Override
    public void setCommentError(String error, boolean isLoadMore) {
        mView.setCommentError(error, isLoadMore);
    }

    @Override
    public void addSuccess(int commentNumber) {
        mView.addSuccess(commentNumber);
    }

    @Override
    public void addError(String error) {
        mView.addError(error);
    }
}

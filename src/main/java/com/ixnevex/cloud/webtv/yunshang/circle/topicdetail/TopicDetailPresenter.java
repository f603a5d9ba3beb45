/*
 * Sits between the topic detail view and TopicDetailModel, which it creates itself and binds to
 * this instance. Requests from the view are forwarded to the model. The model's asynchronous
 * results come back through the set* and comment* methods, which pass them on to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.topicdetail;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

public class TopicDetailPresenter implements TopicDetailContract.TopicDetailPresenter{

    private TopicDetailContract.TopicDetailView mView;
    private TopicDetailModel mModel;

    public TopicDetailPresenter(TopicDetailContract.TopicDetailView view){
        this.mView = view;
        this.mModel = new TopicDetailModel(this);
    }

    @Override
    public void getDatas(String tagId, String lastTopicId) {
        mModel.getDatas(tagId,lastTopicId);
    }

    @Override
    public void getBaseInfo(String tagId) {
        mModel.getBaseInfo(tagId);
    }

    @Override
    public void sendComment(String topicId, String content, String dstUsername) {
        mModel.sendComment(topicId,content,dstUsername);
    }

    @Override
    public void setDatas(List<CircleHomeBean> datas, boolean append) {
        mView.setDatas(datas,append);
    }

    /**
     * Maps the model's numeric status to a view call. 0 goes to setNetError, 1 and 5 to
     * showMessage, 2 to setEmpty, 3 to setLog and 4 to setError. Any other value is dropped
     * silently.
     */
    @Override
    public void setError(int status, String msg) {
        switch (status) {
            case 0:
                mView.setNetError(msg);
                break;
            case 1:
                mView.showMessage(msg);
                break;
            case 2:
                mView.setEmpty(msg);
                break;
            case 3:
                mView.setLog(msg);
                break;
            case 4:
                mView.setError(msg);
                break;
            case 5:
                mView.showMessage(msg);
                break;
        }
    }

    @Override
    public void setBase(CircleHomeBean.TagList list) {
        mView.setBase(list);
    }

    @Override
    public void setBaseError(String msg) {
        mView.setBaseError(msg);
    }

    /**
     * position is the 0 or 1 the model derives from whether dstUsername was given.
     */
    @Override
    public void commentSuccess(int commentId, String msg, int position) {
        mView.commentSuccess(commentId,msg,position);
    }

    @Override
    public void commentError(String msg) {
        mView.commentError(msg);
    }
}

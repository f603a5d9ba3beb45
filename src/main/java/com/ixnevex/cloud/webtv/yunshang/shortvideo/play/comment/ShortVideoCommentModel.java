/*
 * Fetches a work's comments one page at a time and posts new comments, both as HTTP GET requests,
 * and reports each outcome to the presenter that created it. Each callback turns the server's code
 * and data into a single presenter call. The list callbacks also carry a flag that is true for any
 * page other than "1", so the view can tell a first load from a load-more.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.play.comment;

import com.ixnevex.cloud.webtv.yunshang.base.BaseIntBean;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonShortVideoComment;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ShortVideoCommentModel implements ShortVideoCommentContract.ShortVideoCommentModel {

    /**
     * The presenter that receives every result; it is set once in the constructor.
     */
    private ShortVideoCommentPresenter mPresenter;

    ShortVideoCommentModel(ShortVideoCommentPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getCommentList(String workId, final String page) {
        OkHttpUtils.get()
                .url(Url.GET_SHORT_VIDEO_COMMENT_LIST)
                .addParams("id", workId)
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonShortVideoComment>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is reported with a fixed message, and the page is
                        // handled the same way as in onResponse: for example, a failure on page
                        // "3" arrives as setCommentError(..., true).
                        mPresenter.setCommentError("网络异常，请重新获取！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(JsonShortVideoComment response, int id) {
                        // There are three outcomes. Code 200 with a non-empty list delivers the
                        // comments. Code 200 with null or empty data, or code 202, is reported as
                        // "no comments yet". Any other code is a request error. For example, code
                        // 200 with an empty list on page "2" becomes setCommentError(..., true),
                        // which the popup treats as the end of loading more.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            mPresenter.setCommentList(response.getData(), !page.equals("1"));
                        } else if (response.getCode() == 200 || response.getCode() == 202) {
                            mPresenter.setCommentError("暂无任何评论！", !page.equals("1"));
                        } else {
                            mPresenter.setCommentError("请求出错，请重新获取！", !page.equals("1"));
                        }
                    }
                });
    }

    @Override
    public void addComment(String workId, String userName, String content) {
        OkHttpUtils.get()
                .url(Url.GET_SHORT_VIDEO_COMMENT_ADD)
                .addParams("id", workId)
                .addParams("userName", userName)
                .addParams("content", content)
                .build()
                .execute(new GenericsCallback<BaseIntBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.addError("网络异常，评论失败！");
                    }

                    @Override
                    public void onResponse(BaseIntBean response, int id) {
                        // On code 200 the data field carries the work's new comment count. Any
                        // other code passes the server's own message on to the view.
                        if (response.getCode() == 200) {
                            mPresenter.addSuccess(response.getData());
                        } else {
                            mPresenter.addError(response.getMessage());
                        }
                    }
                });
    }
}

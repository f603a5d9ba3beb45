/*
 * Sends the favourite, remove-favourite, comment and view-count requests for a news item through
 * OkHttpUtils and reports each outcome to the presenter given in the constructor. The favourite
 * and comment calls all go to MyConfig.HttpCodeUrl, and the "method" parameter selects the server
 * action; the count call uses its own fixed URL. MyConfig.userName, SITE_NAME and headicon are
 * read when a request is built, so they must be set before the call. The model keeps no state
 * besides the presenter, so concurrent calls each report back on their own.
 */
package com.ixnevex.cloud.webtv.helan.news.videonews;

import com.google.gson.Gson;
import com.mabeijianxi.smallvideorecord2.Log;
import com.ixnevex.cloud.webtv.helan.config.MyConfig;
import com.ixnevex.cloud.webtv.helan.entity.json.JsonAdvCount;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class NewVideoNewsModel implements NewVideoNewsContract.ViedeoCommonModel {

    /**
     * Receives every result of the favourite and comment requests; the view-count request reports
     * nothing to it.
     */
    private final NewVideoNewsContract.VideoNewsPresenter mPresenter;

    NewVideoNewsModel(NewVideoNewsContract.VideoNewsPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void collect(String newsId) {
        // GET request with the action "collectArticle"; siteId is sent as the string "21".
        OkHttpUtils.get().addParams("tagName", MyConfig.SITE_NAME).url(MyConfig.HttpCodeUrl)
                .addParams("method", "collectArticle")
                .addParams("userName", MyConfig.userName)
                .addParams("siteId", String.valueOf(21))
                .addParams("articleID", newsId).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getMessage() can be null, so a placeholder is logged instead of passing
                        // null to the logger.
                        Log.i("@@收藏出错", e.getMessage() == null ? "空" : e.getMessage());
                        mPresenter.collectError("网络异常，请稍后重试！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("@@收藏", response);
                        // Success is judged only by whether the raw body contains "SUCCESS"; the
                        // body is not parsed as JSON.
                        if (response.contains("SUCCESS")) {
                            mPresenter.collectSuccess("成功收藏");
                        } else {
                            mPresenter.collectError("收藏失败，请稍后重试！");
                        }
                    }
                });
    }


    @Override
    public void sendComment(String title, String catalogId, String type, String id, String commentUser, String content) {
        OkHttpUtils.post().url(MyConfig.HttpCodeUrl).addParams("tagName", MyConfig.SITE_NAME)
                .addParams("method", "addComment")
                .addParams("siteId", String.valueOf(21))
                .addParams("Title", title)
                .addParams("catalogId", catalogId)
                .addParams("catalogType", type)
                .addParams("articleId", id)
                .addParams("commentUser", commentUser)
                .addParams("content", content)
                .addParams("ip", "127.0.0.1")
                .addParams("logo", MyConfig.headicon).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("@@@普通新闻发送评论", e.getMessage() == null ? "空" : e.getMessage());
                // A transport failure goes to commentError, while a server reply without "SUCCESS"
                // goes to sendError, so the view can tell the two cases apart.
                mPresenter.commentError("网络异常，跟帖失败，请稍后重试!");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("@@评论", response);
                if (response.contains("SUCCESS")) {
                    // The success text tells the user the comment awaits moderation.
                    mPresenter.sendSuccess("跟帖成功，等待审核!");
                } else {
                    mPresenter.sendError("跟帖失败，请稍后重试!");
                }
            }
        });
    }

    @Override
    public void cancelCollect(String newsId) {
        // Mirrors collect() but uses the action "deleteCollectArticle"; on success the presenter
        // gets no message.
        OkHttpUtils.get().addParams("tagName", MyConfig.SITE_NAME).url(MyConfig.HttpCodeUrl)
                .addParams("method", "deleteCollectArticle")
                .addParams("userName", MyConfig.userName)
                .addParams("siteId", String.valueOf(21))
                .addParams("articleID", newsId).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("@@取消收藏出错", e.getMessage() == null ? "空" : e.getMessage());
                        mPresenter.cancelCollectError("网络异常，请稍后重试!");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("@@取消收藏", response);
                        if (response.contains("SUCCESS")) {
                            mPresenter.cancelCollectSuccess();

                        } else {
                            mPresenter.cancelCollectError("取消失败，请稍后重试！");

                        }
                    }
                });

    }


    /**
     * Turns the response body into a JsonAdvCount for the callbacks that subclass it; those
     * subclasses only supply onError and onResponse.
     */
    public abstract class AdvCountCallBack extends Callback<JsonAdvCount> {
        @Override
        public JsonAdvCount parseNetworkResponse(Response response, int id) throws Exception {

            // The body is read once as a string and then parsed with Gson.
            String result = response.body().string();
            Gson gson = new Gson();
            JsonAdvCount bean = gson.fromJson(result, JsonAdvCount.class);
            // Any code other than 200 becomes null; for example, a reply with code 500 reaches
            // onResponse as null rather than as an error.
            bean = bean.getCode() != 200 ? null : bean;
            return bean;
        }
    }

    @Override
    public void newsDetailCountHttpInvoke(String id) {
        // Uses a fixed URL instead of HttpCodeUrl, and its result is only logged, so the presenter
        // and the view never learn whether the count call succeeded.
        OkHttpUtils.get().url("http://news-api.example/App_Config/news/NewsCount").addParams("tagName", MyConfig.SITE_NAME)
                .addParams("siteId", String.valueOf(21)).addParams("newsId", id)
                .build().execute(new AdvCountCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                android.util.Log.i("@@@@@@@@@@新闻点击数出错", e.getMessage() == null ? "空" : e.getMessage());
            }

            @Override
            public void onResponse(JsonAdvCount response, int id) {
                if (response == null) {
                    android.util.Log.i("@@@@@@@@@@新闻点击数返回成功", "新闻点击数返回为空！");
                } else {
                    android.util.Log.i("@@@@@@@@@@新闻点击数返回成功", response.getMessage() == null ? "空" : response.getMessage());
                }
            }
        });
    }


}

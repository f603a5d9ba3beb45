/*
 * Backs the video news screen with network calls for the article detail, collecting and
 * uncollecting it, posting a comment, counting a click and claiming a reading coin reward. Each
 * call runs asynchronously and reports only through the presenter given at construction; no call
 * depends on another having run first. Collect, uncollect and comment read their endpoint from the
 * app config key "HttpCodeUrl", and the user name comes from the same config. The coin call
 * encrypts its JSON body with a key from DESedeUtil.encodeMapUrl and decodes the reply with that
 * same key. Cancelled requests are mostly silent, but collect and uncollect tell the presenter
 * through cancelCollect.
 */
package com.ixnevex.cloud.webtv.yunshang.news.video;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCoin;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonNormalNews;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoNewsModel implements VideoNewsContract.VideoNewsModel {
    /**
     * Every callback in this class reports to this presenter, so it must stay usable until the
     * requests finish.
     */
    private VideoNewsPresenter mPresenter;

    public VideoNewsModel(VideoNewsPresenter presenter) {
        mPresenter = presenter;

    }

    @Override
    public void getDetail(String newsId) {
        // The user name is read from the config on each call, so it reflects whoever is signed in
        // at the time.
        String userName = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils.get()
                .url("http://conf.example/App_Config/news/commonNews")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("userName", userName)
                .addParams("siteId", "21")
                .addParams("newsId", newsId)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonNormalNews>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (!call.isCanceled())
                            mPresenter.setError(0, "网络异常，加载失败！");
                    }

                    @Override
                    public void onResponse(JsonNormalNews response, int i) {
                        // Code 200 passes the data on as it is, without a null check, unlike the
                        // list models; 202 is treated as empty (kind 2) and any other code as a
                        // parse failure (kind 1).
                        if (response.getCode() == 200) {
                            mPresenter.setDetail(response.getData());
                        } else if (response.getCode() == 202) {
                            mPresenter.setError(2, "暂无任何内容！");
                        } else {
                            mPresenter.setError(1, "解析出错，加载失败！");
                        }
                    }
                });
    }

    @Override
    public void collect(String articleId) {
        // The endpoint is taken from config rather than a constant; cancelCollect and sendComment
        // read the same key.
        String requestUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        String conValue = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils.get()
                .url(requestUrl)
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("method", "collectArticle")
                .addParams("userName", conValue)
                .addParams("siteId", String.valueOf(21))
                .addParams("articleID", articleId)
                .tag(ContextUtilts.getInstance().getmContext())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A real failure logs the exception message, with a placeholder when it is null,
                // and reports collectError. A cancelled call goes to cancelCollect instead.
                if (!call.isCanceled()) {
                    Log.i("@@收藏出错", e.getMessage() == null ? "空" : e.getMessage());
                    mPresenter.collectError("网络异常，请稍后重试！");
                } else {
                    mPresenter.cancelCollect();
                }
            }

            @Override
            public void onResponse(String response, int i) {
                Log.i("@@收藏", response);
                // Success is decided by finding "SUCCESS" anywhere in the raw body; the body is
                // not parsed, and any other body counts as failure.
                if (response.contains("SUCCESS")) {
                    mPresenter.collectSuccess("成功收藏");
                } else {
                    mPresenter.collectError("收藏失败，请稍后重试！");
                }
            }
        });
    }

    @Override
    public void cancelCollect(String articleId) {
        String requestUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        String conValue = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils.get()
                .url(requestUrl)
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("method", "deleteCollectArticle")
                .addParams("userName", conValue)
                .addParams("siteId", String.valueOf(21))
                .addParams("articleID", articleId)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // This mirrors collect: a real failure reports cancelCollectError, and a
                        // cancellation calls cancelCollect.
                        if (!call.isCanceled()) {
                            Log.i("@@取消收藏出错", e.getMessage() == null ? "空" : e.getMessage());
                            mPresenter.cancelCollectError("网络异常，请稍后重试!");
                        } else {
                            mPresenter.cancelCollect();
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.i("@@取消收藏", response);
                        // As in collect, the substring check on the raw body alone decides
                        // success.
                        if (response.contains("SUCCESS")) {
                            mPresenter.cancelCollectSuccess();
                        } else {
                            mPresenter.cancelCollectError("取消失败，请稍后重试！");
                        }
                    }
                });
    }

    @Override
    public void sendComment(String title, String catalogId, String catalogType, String articleId, String commentUser, String content) {
        String requestUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        // The ip parameter is sent as this fixed loopback value, not the device's address.
        String ip = "127.0.0.1";
        // The commenter's avatar comes from the config key "headicon" and is sent as "logo".
        String icon = (String) AppContext.getApp().getConValue("headicon");
        // This is a POST form, unlike the other calls. The commenting user is supplied by the
        // caller rather than read from config.
        OkHttpUtils.post()
                .url(requestUrl)
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("method", "addComment")
                .addParams("siteId", String.valueOf(21))
                .addParams("Title", title)
                .addParams("catalogId", catalogId)
                .addParams("catalogType", catalogType)
                .addParams("articleId", articleId)
                .addParams("commentUser", commentUser)
                .addParams("content", content)
                .addParams("ip", ip)
                .addParams("logo", icon)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (!call.isCanceled())
                            mPresenter.sendError("网络异常，跟帖失败，请稍后重试!");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        if (response.contains("SUCCESS")) {
                            // A success means the comment was accepted for moderation, not that it
                            // is already visible.
                            mPresenter.sendSuccess("跟帖成功，等待审核!");
                        } else {
                            mPresenter.sendError("跟帖失败，请稍后重试!");
                        }
                    }
                });
    }

    @Override
    public void count(String newsId) {
        OkHttpUtils.get()
                .url("http://conf.example/App_Config/news/NewsCount")
                .addParams("newsId", newsId)
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId", String.valueOf(21))
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A count failure is never shown to the presenter; the cancel check's
                        // result is discarded.
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // A non-null body only produces a log line, and the presenter never hears
                        // about the count.
                        if (response != null) {
                            Log.i("success_count", "点击数统计成功！");
                        }
                    }
                });
    }

    @Override
    public void getCoin(String userName) {
        // The returned map supplies the request URL under "url" and the cipher key under
        // "codeKey".
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://mps.example/api");
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the stack trace is printed and the request is still sent with whatever
        // fields were already set.
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.version);
            jsonObject.put("name", "readNews");
            jsonObject.put("username", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCoin>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Unlike the other calls, this failure is reported even when the call was
                        // cancelled.
                        mPresenter.getCoinFailure("网络异常！");
                    }

                    @Override
                    public void onResponse(JsonCoin response, int i) {
                        if (response.getCode() == 200) {
                            mPresenter.getCoinSuccess(response.getData());
                        } else {
                            // Any code other than 200 is turned into a user message by
                            // LoginUtils.getScoreMessage.
                            mPresenter.getCoinFailure(LoginUtils.getScoreMessage(response.getCode()));
                        }
                    }
                });
    }
}

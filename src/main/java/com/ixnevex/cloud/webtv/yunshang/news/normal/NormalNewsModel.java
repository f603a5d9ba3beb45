/*
 * Acts as the network layer behind the normal news screen: each method sends one HTTP request
 * through OkHttpUtils and passes the outcome to the presenter given at construction, which is the
 * only state the class holds. Article detail, comments and banner ads come back as JSON parsed
 * into typed responses. Collect, like, comment posting and view counting instead read plain string
 * replies and judge success by searching them for a marker. Every request except the coin reward
 * is tagged with the context from ContextUtilts, and most error handlers stay silent when a call
 * was cancelled. The coin request alone encrypts its body and decrypts its reply with a key
 * produced for that request.
 */
package com.ixnevex.cloud.webtv.yunshang.news.normal;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCoin;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonHomeAdv;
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

public class NormalNewsModel implements NormalNewsContract.NormalModel {

    /**
     * Receives every success and error callback; set once in the constructor and never replaced.
     */
    private NormalNewsPresenter mPresenter;

    NormalNewsModel(NormalNewsPresenter presenter){
        this.mPresenter = presenter;
    }

    /**
     * 获取普通文章详情
     * @param newsId
     */
    @Override
    public void getDetail(String newsId) {
        // The user name is read from app-wide config at call time rather than passed in, so it is
        // whatever value is stored when the request starts.
        String userName = (String) AppContext.getApp().getConValue("userName");
        // siteId is fixed at "21" here and in every other request; the context tag groups this
        // call with the others so OkHttpUtils can cancel them together by tag.
        OkHttpUtils.get().url("http://conf.newsapp.example/App_Config/news/commonNews").addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("userName",userName).addParams("siteId", "21").addParams("newsId",newsId)
                .tag(ContextUtilts.getInstance().getmContext()).build().execute(new GenericsCallback<JsonNormalNews>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancelled calls report nothing. Error code 0 marks a network failure and code 1
                // a reply without code 200, so the presenter can tell the two apart.
                if(!call.isCanceled()){
                    mPresenter.detailError(0, "网络异常，加载出错！");
                }
            }

            @Override
            public void onResponse(JsonNormalNews response, int id) {
                // Only code 200 counts as success; any other code, such as 404, goes to
                // detailError with code 1.
                if(response.getCode()==200){
                    mPresenter.setDetail(response.getData());
                }else {
                    mPresenter.detailError(1,"暂无任何数据！");
                }
            }
        });
    }

    /**
     * 获取评论
     * @param newsId
     */
    @Override
    public void getComment(String newsId) {
        // Same endpoint and parameters as getDetail minus userName; the comments are taken out of
        // the article payload rather than fetched from a separate list.
        OkHttpUtils.get().url("http://conf.newsapp.example/App_Config/news/commonNews").addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId", "21").addParams("newsId",newsId)
                .tag(ContextUtilts.getInstance().getmContext()).build().execute(new GenericsCallback<JsonNormalNews>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(!call.isCanceled()){
                    mPresenter.commentError(0, "网络异常，获取评论失败！");
                }
            }

            @Override
            public void onResponse(JsonNormalNews response, int id) {
                if(response.getCode()==200){
                    // There is no null check on getData(), so a 200 reply must carry an article
                    // object or this line throws.
                    mPresenter.commentSuccess(response.getData().getArticleComment());
                }else {
                    mPresenter.commentError(1,"暂无任何评论！");
                }
            }
        });
    }

    /**
     * 获取广告信息
     * @param catalogId
     */
    @Override
    public void getAdv(String catalogId) {
        // Banner ads are selected by catalogId under the same fixed site id.
        OkHttpUtils.get().url("http://conf.newsapp.example/App_Config/adv/getBanerAdv").addParams("siteId", "21")
                .addParams("catalogId", catalogId).tag(ContextUtilts.getInstance().getmContext()).build()
                .execute(new GenericsCallback<JsonHomeAdv>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(!call.isCanceled()){
                            // A network failure and a non-200 reply both end in the same advError
                            // call, which carries no message.
                            mPresenter.advError();
                        }
                    }

                    @Override
                    public void onResponse(JsonHomeAdv response, int id) {
                        if(response.getCode()== 200){
                            mPresenter.setAdv(response.getData());
                        }else {
                            mPresenter.advError();
                        }
                    }
                });
    }

    /**
     * 点击量统计
     * @param id  id
     */
    @Override
    public void count(String id) {
        // String.valueOf(21) yields "21", the same site id the other requests send as a literal.
        OkHttpUtils.get().url("http://conf.newsapp.example/App_Config/news/NewsCount").addParams("newsId",id)
                .addParams("tagName", ChannelConfig.SITE_NAME).addParams("siteId", String.valueOf(21))
                .tag(ContextUtilts.getInstance().getmContext()).build().execute(new StringCallback() {
            // Failures are not passed to the presenter; the view count is best effort and the
            // screen never learns whether it was recorded.
            @Override
            public void onError(Call call, Exception e, int id) {
                call.isCanceled();
            }

            @Override
            public void onResponse(String response, int id) {
                // A non-null reply is only logged; its content is not inspected.
                if(response!=null){
                    Log.i("success_count","点击数统计成功！");
                }
            }
        });
    }

    /**
     * 收藏
     * @param articleId  articleId
     */
    @Override
    public void collect(String articleId) {
        // The HttpCodeUrl endpoint comes from config and is shared by collect, cancelCollect,
        // like, cancelLike and sendComment, which differ only in the "method" parameter.
        String HttpCodeUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        String userName = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils.get().url(HttpCodeUrl).addParams("tagName",ChannelConfig.SITE_NAME)
                .addParams("method","collectArticle").addParams("userName",userName)
                .addParams("siteId",String.valueOf(21)).addParams("articleID",articleId)
                .tag(ContextUtilts.getInstance().getmContext()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(!call.isCanceled()){
                    Log.i("@@收藏出错",e.getMessage()==null?"空":e.getMessage());
                    mPresenter.collectError("网络异常，请稍后重试！");
                }else {
                    mPresenter.cancelCollect();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("@@收藏",response);
                // Success means the body contains "SUCCESS" anywhere; a reply of "SUCCESS" or
                // "result:SUCCESS" passes, while any other text becomes an error.
                if(response.contains("SUCCESS")){
                    mPresenter.collectSuccess("成功收藏");
                }else {
                    mPresenter.collectError("收藏失败，请稍后重试！");
                }
            }
        });
    }

    /**
     * 取消收藏
     * @param articleID  articleID
     */
    @Override
    public void cancelCollect(String articleID) {
        String HttpCodeUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        String userName = (String) AppContext.getApp().getConValue("userName");
        // Mirrors collect, with method deleteCollectArticle and the same articleID parameter name.
        OkHttpUtils.get().url(HttpCodeUrl).addParams("tagName",ChannelConfig.SITE_NAME)
                .addParams("method","deleteCollectArticle").addParams("userName",userName)
                .addParams("siteId",String.valueOf(21)).addParams("articleID",articleID)
                .tag(ContextUtilts.getInstance().getmContext()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(!call.isCanceled()){
                    Log.i("@@取消收藏出错",e.getMessage()==null?"空":e.getMessage());
                    mPresenter.cancelCollectError("网络异常，请稍后重试!");
                }else {
                    // As in collect, a cancelled call maps to the presenter's cancelCollect().
                    mPresenter.cancelCollect();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("@@取消收藏",response);
                if(response.contains("SUCCESS")){
                    mPresenter.cancelCollectSuccess();
                }else {
                    mPresenter.cancelCollectError("取消失败，请稍后重试！");
                }
            }
        });
    }

    /**
     * 点赞
     * @param id
     */
    @Override
    public void like(String id) {
        String HttpCodeUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        // Only the item ID is sent, without a user name, under method getGoodViewCount.
        OkHttpUtils.get().url(HttpCodeUrl).addParams("tagName",ChannelConfig.SITE_NAME)
                .addParams("method","getGoodViewCount").addParams("ID",id)
                .tag(ContextUtilts.getInstance().getmContext()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(!call.isCanceled()){
                    mPresenter.likeError("出错了,请稍后重试！");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Success means the reply contains the character 0 anywhere: "0" and "10" both
                // pass, "1" fails.
                if(response.contains("0")){
                    mPresenter.likeSuccess();
                }else {
                    mPresenter.likeError("出错了,请稍后重试！");
                }
            }
        });
    }

    /**
     * 取消点赞
     * @param id
     */
    @Override
    public void cancelLike(String id) {
        String HttpCodeUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        OkHttpUtils.get().url(HttpCodeUrl).addParams("tagName",ChannelConfig.SITE_NAME)
                .addParams("method","getCancelGoodViewCount").addParams("ID",id)
                .tag(ContextUtilts.getInstance().getmContext()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(!call.isCanceled()){
                    mPresenter.cancelLikeError("出错了,请稍后重试！");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Uses the same substring rule as like: any reply containing 0 counts as success.
                if(response.contains("0")){
                    mPresenter.cancelLikeSuccess();
                }else {
                    mPresenter.cancelLikeError("出错了,请稍后重试！");
                }
            }
        });
    }

    /**
     * 发表评论
     * @param commentUserHead 头像（未使用，头像取自配置）
     * @param articleCatalog 文章栏目id
     * @param articleCatalogName 文章栏目名称
     * @param articleId 文章id
     * @param commentUserName 用户名
     * @param articleContent 评论内容
     */
    @Override
    public void sendComment(String commentUserHead, String articleCatalog, String articleCatalogName
            , String articleId, String commentUserName, String articleContent) {
        String HttpCodeUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        // The avatar sent as "logo" comes from config key headicon; the commentUserHead argument
        // is never read.
        String headicon = (String) AppContext.getApp().getConValue("headicon");
        // Sent as a POST form. The comment text fills both Title and content, and ip is always the
        // loopback address.
        OkHttpUtils.post().url(HttpCodeUrl).addParams("tagName",ChannelConfig.SITE_NAME)
                .addParams("method","addComment").addParams("siteId",String.valueOf(21))
                .addParams("Title",articleContent).addParams("catalogId",articleCatalog)
                .addParams("catalogType",articleCatalogName).addParams("articleId",articleId)
                .addParams("commentUser",commentUserName).addParams("content",articleContent)
                .addParams("ip","127.0.0.1").addParams("logo",headicon).tag(ContextUtilts.getInstance().getmContext())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(!call.isCanceled()){
                    mPresenter.sendError("网络异常，跟帖失败，请稍后重试!");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if(response.contains("SUCCESS")){
                    // The presenter gets only a fixed message; the new comment itself is not
                    // returned.
                    mPresenter.sendSuccess("跟帖成功，等待审核!");
                }else {
                    mPresenter.sendError("跟帖失败，请稍后重试!");
                }
            }
        });
    }

    /**
     * 阅读新闻获取积分，请求与响应均经 DESede 加解密
     * @param username
     */
    @Override
    public void getCoin(String username) {
        // The raw Map carries the target "url" and the "codeKey" used below for both encryption
        // and decryption, so its values must be cast to String.
        Map map = DESedeUtil.encodeMapUrl("http://mps.newsapp.example/api");
        JSONObject json = new JSONObject();
        // JSONObject.put throws only for invalid values such as NaN; if it does, the trace is
        // printed and the request still goes out with whichever fields were already set.
        try {
            json.put("siteId", 21);
            json.put("version",MyConfig.version);
            json.put("name","readNews");
            json.put("username",username);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON body is encrypted with codeKey and sent as bytes; the same key goes to
        // DeCodeGenericsCallback so the reply is decrypted before it is parsed into JsonCoin. This
        // request has no context tag.
        OkHttpUtils.postByte().url((String) map.get("url"))
                .content(DESedeUtil.encryptMode((String) map.get("codeKey"), json.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<JsonCoin>(new JsonGenericsSerializator(),(String) map.get("codeKey")) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Unlike the other handlers there is no cancellation check, so a cancelled call
                // also reports a failure.
                mPresenter.getCoinFailure("网络异常！");
            }

            @Override
            public void onResponse(JsonCoin response, int id) {
                if(response.getCode()==200){
                    mPresenter.getCoinSuccess(response.getData());
                }else {
                    // A non-200 code is turned into a user-facing message by
                    // LoginUtils.getScoreMessage instead of a fixed string.
                    mPresenter.getCoinFailure(LoginUtils.getScoreMessage(response.getCode()));
                }
            }
        });
    }

}

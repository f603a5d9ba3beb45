/*
 * Fetches a news item's detail, pages through and posts its comments, records a click, and
 * requests reading points, each as one asynchronous HTTP call whose callback reports to the
 * presenter given at construction. Most requests are tagged with the shared application context,
 * and their error handlers stay silent for cancelled calls. Code 200 means success, 202 usually
 * means no content, and other codes count as failures. getCoin differs: it encrypts a JSON body
 * with a key from DESedeUtil and decodes the reply with that same key.
 */
package com.ixnevex.cloud.webtv.yunshang.news.catchnews;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCatchComment;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCatchSmall;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCoin;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonString;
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

public class CatchNewsModel implements CatchNewsContract.CatchNewsModel {

  /**
   * Every callback below reports to this presenter. It is kept for the model's whole lifetime, so
   * replies that arrive late still reach it.
   */
  private CatchNewsPresenter mPresenter;

  public CatchNewsModel(CatchNewsPresenter mPresenter) {
    this.mPresenter = mPresenter;
  }

  @Override
  public void getDetail(String mInfoId) {
    OkHttpUtils.get()
        .url("http://config.newsplatform.example/App_Config/news/recNewsDetail")
        .addParams("newsId", mInfoId)
        .addParams("tagName", ChannelConfig.SITE_NAME)
        .addParams("siteId", "21")
        .tag(ContextUtilts.getInstance().getmContext())
        .build()
        .execute(new GenericsCallback<JsonCatchSmall>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call is not shown as a failure. Every other error reaches the
                // presenter with error type 0.
                if (!call.isCanceled()){
                    mPresenter.setError(0,"网络异常，加载失败！");
                }
            }

            @Override
            public void onResponse(JsonCatchSmall catchSmall, int id) {
                // Code 200 delivers the data and 202 means the server has nothing, reported as
                // type 2. Any other code is treated as a parse failure of type 1, so a reply with
                // code 500 calls setError(1, ...).
                if (catchSmall.getCode() == 200){
                    mPresenter.setDetail(catchSmall.getData());
                }else if (catchSmall.getCode() == 202){
                    mPresenter.setError(2,"暂无任何内容！");
                }else {
                    mPresenter.setError(1,"解析出错，加载失败！");
                }
            }
        });
  }

  @Override
  public void getComment(String page,String number,String newsId) {
      OkHttpUtils.get()
              .url("http://news.newsplatform.example/NewsControl/comment/list")
              .addParams("siteId", "21")
              .addParams("page",page)
              .addParams("number",number)
              .addParams("newsId",newsId)
              .tag(ContextUtilts.getInstance().getmContext())
              .build()
              .execute(new GenericsCallback<JsonCatchComment>(new JsonGenericsSerializator()) {
                  @Override
                  public void onError(Call call, Exception e, int id) {
                      if (!call.isCanceled()){
                          // The page is compared as the string "1". The first page reports through
                          // setCommentError, and any later page goes through setCommentMessage, so
                          // a failed load-more is kept apart from a failed first load.
                          if ("1".equals(page)){
                              mPresenter.setCommentError("网络异常，加载失败！");
                          }else {
                              mPresenter.setCommentMessage("网络异常，请稍后再试！");
                          }
                      }
                  }

                  @Override
                  public void onResponse(JsonCatchComment catchComment, int id) {
                      if (catchComment.getCode() == 200){
                          // A 200 reply with a null or empty list is handled like 202. On page 1
                          // it is the empty state, and on later pages it only means the end of the
                          // list and is just logged.
                          if (catchComment.getData() != null && catchComment.getData().size() > 0){
                              if ("1".equals(page)){
                                  // The boolean tells setComment whether this is a later page
                                  // (true) or the first (false). For example, page "3" with
                                  // results passes true.
                                  mPresenter.setComment(catchComment.getData(),false);
                              }else {
                                  mPresenter.setComment(catchComment.getData(),true);
                              }
                          }else {
                              if ("1".equals(page)){
                                  mPresenter.setCommentEmpty("暂无任何评论！");
                              }else {
                                  mPresenter.setLog("no more");
                              }
                          }
                      }else if (catchComment.getCode() == 202){
                          if ("1".equals(page)){
                              mPresenter.setCommentEmpty("暂无任何评论！");
                          }else {
                              mPresenter.setLog("no more");
                          }
                      }else {
                          if ("1".equals(page)){
                              mPresenter.setCommentError("解析出错，加载失败！");
                          }else {
                              mPresenter.setCommentMessage("解析出错，加载失败！");
                          }
                      }
                  }
              });
  }

    @Override
    public void sendComment(String newId,String content,String userName,String nickName,String userAvatar) {
        OkHttpUtils.post()
                .url("http://news.newsplatform.example/NewsControl/comment/addCom")
                .addParams("siteId", "21")
                .addParams("newId",newId)
                .addParams("content",content)
                .addParams("userName",userName)
                .addParams("nickName",nickName)
                .addParams("userAvatar",userAvatar)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonString>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()){
                            mPresenter.sendError("网络异常，评论失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonString jsonString, int id) {
                        // Only 200 counts as posted. Every other code, including 202, is reported
                        // as a failure.
                        if (jsonString.getCode() == 200){
                            mPresenter.sendSuccess("评论成功！");
                        }else {
                            mPresenter.sendError("解析出错，评论失败！");
                        }
                    }
                });
    }

  @Override
  public void count(String mInfoId) {
    // Sends a click-count request for the news item. Neither its reply nor its error changes
    // anything in the presenter.
    OkHttpUtils.get()
        .url("http://news.newsplatform.example/NewsControl/recommendNews/onClick")
        .addParams("siteId","21")
        .addParams("newsId",mInfoId)
        .tag(ContextUtilts.getInstance().getmContext())
        .build()
        .execute(new StringCallback() {

          @Override
          public void onError(Call call, Exception e, int id) {
              call.isCanceled();
          }

          @Override
          public void onResponse(String response, int id) {

          }
        });
  }

    @Override
    public void getCoin(String username) {
        // The map supplies both the endpoint under "url" and the key under "codeKey". The same key
        // encrypts the request body and is passed to DeCodeGenericsCallback to decode the reply,
        // so both must come from this one map.
        Map map = DESedeUtil.encodeMapUrl("http://points.newsplatform.example/api");
        JSONObject param = new JSONObject();
        // A JSONException is only printed. The request is still sent with whatever fields were put
        // before it.
        try {
            param.put("siteId", 21);
            param.put("version", MyConfig.version);
            param.put("name", "readNews");
            param.put("username",username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent as raw encrypted bytes with a JSON media type instead of form
        // parameters. Unlike the other requests, it has no tag.
        OkHttpUtils.postByte()
                .url((String) map.get("url"))
                .content(DESedeUtil.encryptMode((String) map.get("codeKey"), param.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<JsonCoin>(new JsonGenericsSerializator(),(String) map.get("codeKey")) {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancellation is not filtered here, so every error reaches the presenter
                        // as a failure.
                        mPresenter.getCoinFailure("网络异常！");
                    }

                    @Override
                    public void onResponse(JsonCoin jsonCoin, int id) {
                        if (jsonCoin.getCode() == 200){
                            mPresenter.getCoinSuccess(jsonCoin.getData());
                        }else {
                            // Non-200 codes are turned into a message by
                            // LoginUtils.getScoreMessage, so the presenter gets a reason that
                            // depends on the code.
                            mPresenter.getCoinFailure(LoginUtils.getScoreMessage(jsonCoin.getCode()));
                        }
                    }
                });
    }
}

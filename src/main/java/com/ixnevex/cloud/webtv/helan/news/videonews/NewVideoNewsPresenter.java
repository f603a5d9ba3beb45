/*
 * Connects the video-news view to NewVideoNewsModel. It loads the article detail itself over
 * OkHttpUtils, hands the favourite, remove-favourite, comment and view-count calls to the model,
 * and passes the model's results back to the view. The constructor creates the model with this
 * presenter, so the two reference each other for their whole lifetime. start() only triggers
 * view.init().
 */
package com.ixnevex.cloud.webtv.helan.news.videonews;

import android.util.Log;

import com.google.gson.Gson;
import com.ixnevex.cloud.webtv.helan.config.MyConfig;
import com.ixnevex.cloud.webtv.helan.entity.GeneralInfoBean;
import com.ixnevex.cloud.webtv.helan.entity.json.JsonAdvCount;
import com.ixnevex.cloud.webtv.helan.entity.json.JsonGeneralNews;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class NewVideoNewsPresenter implements NewVideoNewsContract.VideoNewsPresenter {


    public abstract class AdvCountCallBack extends Callback<JsonAdvCount> {
        @Override
        public JsonAdvCount parseNetworkResponse(Response response, int id) throws Exception {

            String result = response.body().string();
            Gson gson = new Gson();
            JsonAdvCount bean = gson.fromJson(result, JsonAdvCount.class);
            bean = bean.getCode() != 200 ? null : bean;
            return bean;
        }
    }

    /**
     * Parses the detail response into JsonGeneralNews for VideoHttpInvoke.
     */
    public abstract class GeneralNewsCallBack extends Callback<JsonGeneralNews> {
        @Override
        public JsonGeneralNews parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();
            // The raw body is logged before parsing.
            Log.i("*************", result);
            Gson gson = new Gson();
            JsonGeneralNews bean = gson.fromJson(result, JsonGeneralNews.class);

            // Any code other than 200 turns into null, which onResponse treats as an empty result
            // rather than a network error.
            bean = bean.getCode() != 200 ? null : bean;
            return bean;
        }
    }

    private final NewVideoNewsContract.NewVideoNewsView videoNewsView;

    /**
     * Built in the constructor with this presenter, so all of the model's results come back
     * through the methods below.
     */
    private NewVideoNewsContract.ViedeoCommonModel mModel;

    NewVideoNewsPresenter(NewVideoNewsContract.NewVideoNewsView view) {
        videoNewsView = view;
        mModel = new NewVideoNewsModel(this);

    }


    @Override
    public void start() {
        videoNewsView.init();
    }

    @Override
    public void VideoHttpInvoke(String newsId) {

        // GET request to a fixed detail URL; the literal "21" matches the siteId the model sends.
        OkHttpUtils.get().url("http://news-api.example/App_Config/news/commonNews").addParams("tagName", MyConfig.SITE_NAME)
                .addParams("userName", MyConfig.userName)
                .addParams("siteId", "21").addParams("newsId", newsId)
                .build().execute(new GeneralNewsCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                videoNewsView.showHttpError();
            }

            @Override
            public void onResponse(JsonGeneralNews response, int id) {
                // There are three outcomes: a transport failure calls showHttpError, a non-200
                // code (null) calls showEmpty, and otherwise the data object goes to
                // showHttpSuccess.
                if (response == null) {
                    videoNewsView.showEmpty();
                } else {
                    GeneralInfoBean bean = response.getData();
                    videoNewsView.showHttpSuccess(bean);
                }
            }
        });

    }

    @Override
    public void sendComment(String title, String catalogId, String type, String id, String commentUser, String content) {
        mModel.sendComment(title, catalogId, type, id, commentUser, content);
    }

    /**
     * Called by the model when the server rejects a comment; network failures arrive through
     * commentError instead.
     */
    @Override
    public void sendError(String msg) {
        videoNewsView.sendError(msg);
    }

    @Override
    public void sendSuccess(String s) {
        videoNewsView.sendSuccess(s);
    }


    @Override
    public void commentError(String s) {
        videoNewsView.commentError(s);
    }

    @Override
    public void collectSuccess(String msg) {
        videoNewsView.collectSuccess(msg);

    }

    @Override
    public void cancelCollectSuccess() {
        videoNewsView.cancelCollectSuccess();
    }

    @Override
    public void cancelCollectError(String msg) {
        videoNewsView.cancelCollectError(msg);
    }


    /**
     * Delegates to the model, which only logs the result, so the view gets no callback for this
     * call.
     */
    @Override
    public void newsDetailCountHttpInvoke(String id) {
        mModel.newsDetailCountHttpInvoke(id);
    }


    @Override
    public void collectError(String msg) {
        videoNewsView.collectError(msg);
    }

    @Override
    public void cancelCollect(String newsId) {
        mModel.cancelCollect(newsId);

    }

    @Override
    public void collect(String newsId) {
        mModel.collect(newsId);
    }
}

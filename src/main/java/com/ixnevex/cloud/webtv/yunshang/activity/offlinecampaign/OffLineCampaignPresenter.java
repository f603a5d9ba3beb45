/*
 * Fetches an offline campaign's detail, comment pages and albums from one configured HTTP
 * endpoint, posts new comments, and hands each outcome to the view given to the constructor. Every
 * request reads its base URL from the app config key "HttpCodeUrl" and picks the server action
 * with the "method" parameter. The three abstract Callback subclasses at the end turn the body
 * into typed beans with Gson. Anonymous subclasses of them, written inline in each request method,
 * get those beans and choose the success, empty or error call on the view. start must run first so
 * the view can call its own init before any result arrives.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.offlinecampaign;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.CampaignCommentBean;
import com.ixnevex.cloud.webtv.yunshang.entity.OffLineCampaignAlbumsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.OffLineCampaignDetailBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述: 线下活动-Presenter层
 */

public class OffLineCampaignPresenter implements OffLineCampaignContract.OffLineCampaignPresenter {


    /**
     * Receives every result of this presenter; it is set once in the constructor, and each
     * callback below calls it directly.
     */
    private OffLineCampaignContract.OffLineCampaignView offLineCampaignView;

    public OffLineCampaignPresenter(OffLineCampaignContract.OffLineCampaignView offLineCampaignView) {
        this.offLineCampaignView = offLineCampaignView;

    }

    @Override
    public void start() {
        offLineCampaignView.init();
    }

    @Override
    public void detailHttpInvoke(String ID) {
        // Config values are cast to String, so a value of another type stored under these keys
        // would throw ClassCastException here.
        String httpUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        String userName = (String) AppContext.getApp().getConValue("userName");
        // The GET carries method getActivityDetails and a fixed SiteID of 21, and
        // OffLineCampaignDetailCallBack parses the reply into one bean.
        OkHttpUtils.get()
                .url(httpUrl)
                .addParams("method", "getActivityDetails")
                .addParams("SiteID", String.valueOf(21))
                .addParams("ActivityID", ID)
                .addParams("UserName", userName)
                .build()
                .execute(new OffLineCampaignDetailCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A null exception message is replaced by a fixed placeholder, so showLog
                        // always gets a non-null string.
                        offLineCampaignView.showLog(e.getMessage() == null?"空":e.getMessage());
                        offLineCampaignView.showError();
                    }

                    @Override
                    public void onResponse(OffLineCampaignDetailBean response, int id) {
                        // Gson returns null for an empty body, so a reply with no content is shown
                        // as empty rather than as an error.
                        if (response == null){
                            offLineCampaignView.showEmpty();
                        } else {
                            offLineCampaignView.showSuccess(response);

                        }

                    }
                });
    }

    @Override
    public void commentHttpInvoke(String activityId, String page, String commentObjId, String type) {

        String httpUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        // The page number is passed through as a string, and the reply is parsed into a list by
        // OffLineCampaignCommentCallback.
        OkHttpUtils.get().url(httpUrl)
                .addParams("method", "getCommentList")
                .addParams("SiteID", String.valueOf(21))
                .addParams("activityID", activityId)
                .addParams("page", page)
                .addParams("commentObjID", commentObjId)
                .addParams("type", type)
                .build()
                .execute(new OffLineCampaignCommentCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        offLineCampaignView.showCommentError();
                    }

                    @Override
                    public void onResponse(List<CampaignCommentBean> response, int id) {
                        // A null list and an empty list both go to showCommentError, the same as a
                        // network failure. For example, a page past the last comment gives an
                        // empty list and takes this branch.
                        if (response != null && response.size() > 0){
                            offLineCampaignView.showCommentSuccess(response);
                        }else {
                            offLineCampaignView.showCommentError();
                        }

                    }
                });
    }


    @Override
    public void albumsHttpInvoke(String activityId) {

        String httpUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        // The album request needs only the activity id besides the method and the fixed SiteID.
        OkHttpUtils.get().url(httpUrl)
                .addParams("method", "getActivityAlbums")
                .addParams("SiteID", String.valueOf(21))
                .addParams("ActivityID", activityId)
                .build()
                .execute(new OffLineCampaignAlbumsCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        offLineCampaignView.showAlbumsError();
                    }

                    @Override
                    public void onResponse(List<OffLineCampaignAlbumsBean> response, int id) {
                        // Albums follow the same rule as comments: only a non-empty list reaches
                        // showAlbums.
                        if (response != null && response.size() > 0) {
                            offLineCampaignView.showAlbums(response);
                        } else {
                            offLineCampaignView.showAlbumsError();
                        }
                    }
                });

    }


    @Override
    public void sendComment(String snsId, String comm, String ActivityID, String type) {
        String httpUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        String logoUrl = (String) AppContext.getApp().getConValue("headicon");
        // The comment is sent as a POST. The activity id goes out as both activityID and
        // commentObjID, and the logo value is read from the "headicon" config key.
        OkHttpUtils.post().url(httpUrl)
                .addParams("method", "saveActivityComment")
                .addParams("userName", snsId)
                .addParams("SiteID", String.valueOf(21))
                .addParams("comment", comm)
                .addParams("activityID", ActivityID)
                .addParams("type", type)
                .addParams("commentObjID",ActivityID)
                .addParams("logo", logoUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        offLineCampaignView.sendCommentError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Success is judged by the substring "SUCCESS" anywhere in the raw body;
                        // the reply is not parsed.
                        if (response.contains("SUCCESS")){
                            offLineCampaignView.sendCommentSuccess();
                        } else {
                            offLineCampaignView.sendCommentError();
                        }
                    }
                });

    }

    @Override
    public void scanActivity(String activityId) {

        String httpUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        // This request names its site parameter "siteId", unlike the "SiteID" used by the other
        // requests.
        OkHttpUtils.get().url(httpUrl)
                .addParams("method", "getActivityCatalog")
                .addParams("ActivityID", activityId)
                .addParams("siteId", String.valueOf(21))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }


    /**
     * The body is read once into a string, since OkHttp's body can be consumed only once. It is
     * then logged and mapped to the bean. The class stays abstract so that each caller supplies
     * onError and onResponse.
     */
    public abstract class OffLineCampaignDetailCallBack extends Callback<OffLineCampaignDetailBean> {
        @Override
        public OffLineCampaignDetailBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            Log.i("@@@@@线下活动详情",json);
            Gson gson = new Gson();
            return gson.fromJson(json, OffLineCampaignDetailBean.class);
        }
    }

    public abstract class OffLineCampaignCommentCallback extends Callback<List<CampaignCommentBean>> {

        @Override
        public List<CampaignCommentBean> parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            // An anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build CampaignCommentBean items and not untyped maps.
            Type type = new TypeToken<ArrayList<CampaignCommentBean>>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(json, type);
        }
    }

    /**
     * Works like the comment callback, but its list type is captured as
     * ArrayList<OffLineCampaignAlbumsBean>.
     */
    public abstract class OffLineCampaignAlbumsCallBack extends Callback<List<OffLineCampaignAlbumsBean>> {
        @Override
        public List<OffLineCampaignAlbumsBean> parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            Type type = new TypeToken<ArrayList<OffLineCampaignAlbumsBean>>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(json, type);
        }
    }
}

/*
 * Drives a vote-campaign screen. Each request method reads the service URL from the app's
 * configuration, sends a GET whose "method" parameter names the remote action, and reports the
 * outcome to the view it was built with. The nested abstract callbacks turn the response body into
 * typed beans with Gson in parseNetworkResponse, so the anonymous subclasses in each request
 * method only decide which view method to call. The view reference is the only state: it is set
 * once in the constructor and shared by every callback. The requests are independent, and nothing
 * here orders the detail, catalog, player-list and vote calls.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.votecampaign;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.OffLineCampaignDetailBean;
import com.ixnevex.cloud.webtv.yunshang.entity.VoteCampaignCatalogBean;
import com.ixnevex.cloud.webtv.yunshang.entity.VoteInfoBean;
import com.ixnevex.cloud.webtv.yunshang.entity.VotePlayerBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Holds no per-request state, so several requests can be in flight at once; their results reach
 * the view in whatever order the responses arrive.
 */
public class VoteCamPaignPresenter implements VoteCampaignContract.VoteCampaignPresenter {

    /**
     * Set once in the constructor and never replaced; every callback below calls into it whenever
     * its response comes back.
     */
    private VoteCampaignContract.VoteCampaignView voteCampaignView;

    public VoteCamPaignPresenter(VoteCampaignContract.VoteCampaignView voteCampaignView) {
        this.voteCampaignView = voteCampaignView;
    }

    @Override
    public void start() {
        // start only hands control back to the view so it can set itself up; no request is sent
        // here.
        voteCampaignView.init();
    }

    @Override
    public void getDetailHttpInvoke(String activityId) {
        // The config lookup returns Object and is cast, so a stored value of another type would
        // throw ClassCastException before any request is sent.
        String url = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        // Read at call time, so the request carries whichever user name is stored when the method
        // runs.
        String userName = (String) AppContext.getApp().getConValue("userName");//用户登录名
        // Every request in this class sends the site ID as the fixed value 21 alongside the
        // per-call parameters.
        OkHttpUtils
                .get()
                .url(url)
                .addParams("method", "getActivityDetails")
                .addParams("SiteID", String.valueOf(21))
                .addParams("ActivityID", activityId)
                .addParams("UserName", userName)
                .build()
                .execute(new VoteCampaignDetailCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        voteCampaignView.detailError();
                    }

                    @Override
                    public void onResponse(OffLineCampaignDetailBean response, int id) {
                        // A JSON null body parses to null and goes to showEmpty, while transport
                        // or parse failures go to detailError in onError. The view can therefore
                        // tell three outcomes apart.
                        if (response == null) {
                            voteCampaignView.showEmpty();
                        } else {
                            voteCampaignView.detailSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void getCatalogHttpInvoke(String activityId) {
        String url = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        OkHttpUtils
                .get()
                .url(url)
                .addParams("method", "getActivityCatalog")
                .addParams("siteID", String.valueOf(21))
                .addParams("ActivityID", activityId)
                .build()
                .execute(new VoteCampaignCatalogCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        voteCampaignView.catalogError();
                    }

                    @Override
                    public void onResponse(List<VoteCampaignCatalogBean> response, int id) {
                        // Both a null result and an empty array [] count as a catalog failure, so
                        // showCatalog always receives at least one entry.
                        if (response != null && response.size() > 0) {
                            voteCampaignView.showCatalog(response);
                        } else {
                            voteCampaignView.catalogError();
                        }
                    }
                });
    }

    @Override
    public void getPlayerListHttpInvoke(String activityId) {
        String url = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        OkHttpUtils
                .get()
                .url(url)
                .addParams("method", "getActivityPlayerList")
                .addParams("siteID", String.valueOf(21))
                .addParams("activityId", activityId)
                .build()
                .execute(new VoteCampaignPlayerCallBack() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 voteCampaignView.playerListError();
                             }

                             @Override
                             public void onResponse(List<VotePlayerBean> response, int id) {
                                 // Unlike the catalog, an empty player list [] still goes to
                                 // showPlayerList; only a null result is treated as an error.
                                 if (response != null) {
                                     voteCampaignView.showPlayerList(response);
                                 } else {
                                     voteCampaignView.playerListError();
                                 }
                             }
                         }
                );
    }

    @Override
    public void voteForPlayer(String activityId, String playerName, String playerId) {

        String url = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        String userName = (String) AppContext.getApp().getConValue("userName");//用户登录名
        OkHttpUtils
                .get()
                .url(url)
                .addParams("method", "voteActivityPlayer")
                .addParams("SiteID", String.valueOf(21))
                .addParams("ActivityID", activityId)//活动ID
                .addParams("PlayerID", playerId)//参赛ID
                .addParams("PlayerName", playerName)//选手名
                .addParams("UserName", userName)//投票者用户名
                .build()
                .execute(new VoteInfoCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed vote is only logged, with a placeholder text when the exception
                        // carries no message; the view is not notified.
                        Log.i("@@@@投票出错信息：", e.getMessage() == null ? "空" : e.getMessage());
                    }

                    @Override
                    public void onResponse(VoteInfoBean response, int id) {
                        // The parsed vote result is passed on without a null check, so a JSON null
                        // body reaches showVoteInfo as null.
                        voteCampaignView.showVoteInfo(response);
                    }
                });

    }

    @Override
    public void scanActivity(String activityId) {
        String url = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        OkHttpUtils
                .get()
                .url(url)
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
     * Parses the body as a JSON array of catalog entries. The anonymous TypeToken subclass keeps
     * the generic element type that erasure would drop, so Gson builds VoteCampaignCatalogBean
     * objects rather than maps. An exception thrown here, such as malformed JSON, is delivered to
     * onError instead of onResponse.
     */
    public abstract class VoteCampaignCatalogCallBack extends Callback<List<VoteCampaignCatalogBean>> {
        @Override
        public List<VoteCampaignCatalogBean> parseNetworkResponse(Response response, int id) throws Exception {
            // string() consumes the response body, so it can be read only once per response.
            String string = response.body().string();
            Type type = new TypeToken<ArrayList<VoteCampaignCatalogBean>>() {
            }.getType();
            return new Gson().fromJson(string, type);
        }
    }

    /**
     * Uses the same array parsing as the catalog callback, with VotePlayerBean as the element
     * type.
     */
    public abstract class VoteCampaignPlayerCallBack extends Callback<List<VotePlayerBean>> {
        @Override
        public List<VotePlayerBean> parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            Type type = new TypeToken<ArrayList<VotePlayerBean>>() {
            }.getType();
            return new Gson().fromJson(string, type);
        }
    }

    /**
     * Expects a single JSON object rather than an array and maps it straight onto the detail bean.
     */
    public abstract class VoteCampaignDetailCallBack extends Callback<OffLineCampaignDetailBean> {
        @Override
        public OffLineCampaignDetailBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, OffLineCampaignDetailBean.class);
        }
    }

    /**
     * Expects the vote reply to be a single JSON object.
     */
    public abstract class VoteInfoCallBack extends Callback<VoteInfoBean> {
        @Override
        public VoteInfoBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, VoteInfoBean.class);
        }
    }
}

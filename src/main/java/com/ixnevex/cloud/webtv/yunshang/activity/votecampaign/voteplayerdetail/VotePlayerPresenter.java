/*
 * Backs a vote player's detail screen with two independent requests: one fetches the player's
 * article list, and the other casts a vote for the player as the logged-in user. Each request
 * reads the service URL from app configuration, names the remote action in the "method" parameter,
 * and sends the fixed site ID 21. A nested callback parses the body with Gson before the anonymous
 * subclass reports to the view. The view given to the constructor receives every outcome and is
 * the only state.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.votecampaign.voteplayerdetail;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.VoteInfoBean;
import com.ixnevex.cloud.webtv.yunshang.entity.VotePlayerDetailBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VotePlayerPresenter implements VotePlayerContract.VotePlayerPresenter {

    /**
     * Set once in the constructor; both request callbacks report through it.
     */
    private VotePlayerContract.VotePlayerView votePlayerView;

    public VotePlayerPresenter(VotePlayerContract.VotePlayerView votePlayerView) {
        this.votePlayerView = votePlayerView;
    }

    @Override
    public void start() {
        votePlayerView.init();
    }

    @Override
    public void voteplayerDetailHttpInvoke(String playerId) {
        String url = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        // Asks for the article list of one player; only the player ID identifies it, with no
        // activity ID.
        OkHttpUtils
                .get()
                .url(url)
                .addParams("method", "getActivityPlayerArticleList")
                .addParams("SiteID", String.valueOf(21))
                .addParams("playerId", playerId)
                .build()
                .execute(new VotePlayerDetailCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        votePlayerView.showError();
                    }

                    @Override
                    public void onResponse(List<VotePlayerDetailBean> response, int id) {
                        // A null result and an empty array [] both map to showEmpty, so
                        // showSuccess always receives at least one article; only transport or
                        // parse failures reach showError.
                        if (response != null && response.size() > 0) {
                            votePlayerView.showSuccess(response);
                        } else {
                            votePlayerView.showEmpty();
                        }
                    }
                });
    }

    @Override
    public void voteForPlayer(String activityId, String playerName, String playerId) {
        String url = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        // The voter is whichever user name is stored when the vote is sent. The parameters match
        // the vote request in the campaign presenter one for one.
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
                    public void onResponse(VoteInfoBean response, int id) {
                        // The parsed vote result is handed to the view without a null check, so a
                        // JSON null body arrives as null.
                        votePlayerView.showVoteInfo(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                });
    }

    /**
     * Parses the vote reply the same way as the vote callback in the campaign presenter, but is
     * declared separately in this class.
     */
    public abstract class VoteInfoCallBack extends Callback<VoteInfoBean> {
        @Override
        public VoteInfoBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, VoteInfoBean.class);
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the ArrayList element type at runtime, so Gson builds
     * VotePlayerDetailBean objects instead of generic maps.
     */
    public abstract class VotePlayerDetailCallBack extends Callback<List<VotePlayerDetailBean>> {
        @Override
        public List<VotePlayerDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            Type type = new TypeToken<ArrayList<VotePlayerDetailBean>>() {
            }.getType();
            return new Gson().fromJson(string, type);
        }
    }
}

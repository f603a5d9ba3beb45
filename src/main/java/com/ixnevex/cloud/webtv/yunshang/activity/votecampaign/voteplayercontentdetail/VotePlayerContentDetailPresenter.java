/*
 * Loads one article of a vote player and shows it in one of three layouts. The request carries the
 * player and article IDs, and the body is read as a plain string. Substring checks on that raw
 * text choose which bean class Gson parses it into, and the matching show method on the view is
 * then called. Only the first element of the parsed array is shown. The view set in the
 * constructor is the only state.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.votecampaign.voteplayercontentdetail;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.ArticleDetailBeanOne;
import com.ixnevex.cloud.webtv.yunshang.entity.ArticleDetailBeanThree;
import com.ixnevex.cloud.webtv.yunshang.entity.ArticleDetailBeanTwo;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VotePlayerContentDetailPresenter implements VotePlayerContentDetailContract.VotePlayerContentDetailPresenter {

    private VotePlayerContentDetailContract.VotePlayerContentDetailView contentDetailView;

    public VotePlayerContentDetailPresenter(VotePlayerContentDetailContract.VotePlayerContentDetailView contentDetailView) {
        this.contentDetailView = contentDetailView;
    }

    @Override
    public void start() {
        contentDetailView.init();
    }

    @Override
    public void contentDetailHttpInvoke(String playerId, String articleId) {
        // Uses the same configured service URL and fixed site ID 21 as the other vote presenters.
        String url = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        OkHttpUtils
                .get()
                .url(url)
                .addParams("method", "getActivityPlayerArticleDetail")
                .addParams("SiteID", String.valueOf(21))
                .addParams("playerId", playerId)
                .addParams("articleId", articleId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        contentDetailView.showError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A blank body goes straight to showEmpty without any parsing.
                        if (StringUtils.isNotEmpty(response)) {

                            // The article layout is picked from the shape of the JSON
                            if (response.contains("content\":[{")) {
                                // Nested arrays under both content and imagepath select the third
                                // layout, and content alone selects the second. For example,
                                // [{"content":[{...}],"imagepath":[{...}]}] yields
                                // ArticleDetailBeanThree, and [{"content":[{...}]}] yields
                                // ArticleDetailBeanTwo. The checks match exact text, so a space
                                // after the colon, as in "content": [{, falls through to the first
                                // layout.
                                if (response.contains("imagepath\":[{")) {
                                    Type type = new TypeToken<ArrayList<ArticleDetailBeanThree>>() {
                                    }.getType();
                                    List<ArticleDetailBeanThree> list = new Gson().fromJson(response, type);
                                    // Only the first article in the parsed array is shown; any
                                    // further elements are ignored.
                                    contentDetailView.showSuccessThree(list.get(0));
                                } else {
                                    Type type = new TypeToken<ArrayList<ArticleDetailBeanTwo>>() {
                                    }.getType();
                                    List<ArticleDetailBeanTwo> list = new Gson().fromJson(response, type);
                                    contentDetailView.showSuccessTwo(list.get(0));
                                }
                            } else {
                                // Any other shape, such as [{"content":"text"}], is parsed as
                                // ArticleDetailBeanOne.
                                Type type = new TypeToken<ArrayList<ArticleDetailBeanOne>>() {
                                }.getType();
                                List<ArticleDetailBeanOne> list;
                                // Gson reports malformed JSON as a JsonParseException subtype,
                                // which this branch turns into showError instead of letting it
                                // leave the callback.
                                try {
                                    list = new Gson().fromJson(response, type);
                                } catch (JsonParseException e) {
                                    contentDetailView.showError();
                                    return;
                                }
                                // A JSON null parses to null and [] parses to an empty list; both
                                // mean there is no article to show.
                                if (list == null || list.isEmpty()) {
                                    contentDetailView.showEmpty();
                                    return;
                                }
                                contentDetailView.showSuccessOne(list.get(0));
                            }

                        } else {
                            contentDetailView.showEmpty();
                        }
                    }
                });
    }
}

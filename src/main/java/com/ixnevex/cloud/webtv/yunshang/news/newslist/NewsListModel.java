/*
 * Issues three independent asynchronous requests for a news list screen: the paged article list, a
 * count shown in the list header, and advertisements, each reporting back to the one presenter
 * given at construction. None of the methods depends on another, and nothing here orders their
 * calls or their replies. Every request is tagged with the context held by ContextUtilts, and each
 * error callback ignores cancelled calls, so requests cancelled through that tag report nothing.
 * The list request treats newsId "0" or "1" as a first page and uses separate error codes for
 * first and later pages; the header and advert requests have no paging and no codes.
 */
package com.ixnevex.cloud.webtv.yunshang.news.newslist;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonHomeAdv;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonNotGather;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state besides the presenter, so several requests may be outstanding at once.
 */
public class NewsListModel implements NewsListContract.NewsListModel {

    private NewsListPresenter mPresenter;

    public NewsListModel(NewsListPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * The newsId argument is sent as ID and also picks the branch: "0" or "1" is a first page
     * (codes 0 network, 2 empty, 3 other server code), any other value is a later page (codes 1,
     * 4, 5).
     */
    @Override
    public void getDatas(String innerCode, final String newsId) {
        OkHttpUtils
                .get()
                .url("http://conf.i2863.com/App_Config/app/homeNews")
                .addParams("siteId", "21")
                .addParams("InnerCode", innerCode)
                .addParams("ID", newsId)
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonNotGather>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Without this check a cancelled request would still push a network error
                        // to the presenter.
                        if (!call.isCanceled()) {
                            if ("0".equals(newsId) || "1".equals(newsId)) {
                                mPresenter.setError(0, "网络异常，加载失败！");
                            } else {
                                mPresenter.setError(1, "网络异常，加载失败！");
                            }
                        }
                    }

                    @Override
                    public void onResponse(JsonNotGather response, int id) {
                        if ("0".equals(newsId) || "1".equals(newsId)) {
                            if (response.getCode() == 200) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    // The rows are passed as a raw List; false marks them as a
                                    // fresh first page rather than an addition.
                                    mPresenter.setDatas((List) response.getData(), false);
                                } else {
                                    mPresenter.setError(2, "暂无任何内容！");
                                }
                            } else if (response.getCode() == 202) {
                                // A 202 is treated exactly like a 200 with no rows.
                                mPresenter.setError(2, "暂无任何内容！");
                            } else {
                                mPresenter.setError(3, "解析出错，加载失败！");
                            }
                        } else {
                            if (response.getCode() == 200) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    // True makes the presenter append these rows after those
                                    // already loaded.
                                    mPresenter.setDatas((List) response.getData(), true);
                                } else {
                                    // An empty later page ends paging with code 4 and the English
                                    // literal "no more".
                                    mPresenter.setError(4, "no more");
                                }
                            } else if (response.getCode() == 202) {
                                mPresenter.setError(4, "no more");
                            } else {
                                mPresenter.setError(5, "解析出错，加载失败！");
                            }
                        }
                    }
                });
    }

    /**
     * Unlike the other requests, the base URL is read at call time from the app config key
     * "HttpCodeUrl" rather than written here; the method parameter selects queryTopArticle.
     */
    @Override
    public void getHeaderNum(String innerCode, final String oldRefreshTime) {
        String strUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        OkHttpUtils
                .get()
                .url(strUrl)
                .addParams("method", "queryTopArticle")
                .addParams("siteId", "21")
                .addParams("catalogID", innerCode)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            // String.valueOf turns a null exception message into the text "null"
                            // so the log call still gets a value.
                            Log.d("error_headnum", String.valueOf(e.getMessage()));
                            mPresenter.setHeaderError();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // The count arrives as text under "returnMeg" and is parsed here, so a
                            // reply such as {"returnMeg":"5"} gives 5, while a missing key or
                            // non-numeric text fails parsing.
                            int refreshCode = Integer.valueOf(object.optString("returnMeg"));
                            mPresenter.setHeaderNum(refreshCode);
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                            // Malformed JSON or a bad count is reported the same way as a network failure.
                            mPresenter.setHeaderError();
                        }

                    }
                });
    }

    /**
     * Fetches adverts for one catalog in a single request; every failure goes to setAdvError with
     * a message only.
     */
    @Override
    public void getAdvData(String catalogId) {
        OkHttpUtils
                .get()
                .url("http://conf.i2863.com/App_Config/adv/getListAdv")
                .addParams("siteId", "21")
                .addParams("catalogId", catalogId)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonHomeAdv>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            mPresenter.setAdvError("网络异常，广告获取失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonHomeAdv response, int id) {
                        // Here any code other than 200, including 202, is reported as a data
                        // failure, unlike the list request, which treats 202 as empty.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setAdvData(response.getData());
                            } else {
                                // A 200 with null or empty data means the catalog has no adverts.
                                mPresenter.setAdvError("无广告！");
                            }
                        } else {
                            mPresenter.setAdvError("广告数据解析失败！");
                        }

                    }
                });
    }
}

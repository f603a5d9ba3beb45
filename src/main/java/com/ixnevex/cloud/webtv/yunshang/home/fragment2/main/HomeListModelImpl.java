/*
 * Fetches home screen data over HTTP with OkHttpUtils and reports each outcome to the presenter
 * given in the constructor. Four independent requests cover the page config, the ad banner, paged
 * gathered news and an education user profile. Each response is parsed by a generic JSON callback.
 * Results with code 200 are passed on, and anything else becomes an error call. Successful config
 * and ad results, and news page 1 with id 0, are also stored in Hawk under "home", "homeAdv" and
 * "gather". The education request body is encrypted with a key from DESedeUtil, and the response
 * is decoded with the same key.
 */
package com.ixnevex.cloud.webtv.yunshang.home.fragment2.main;

import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduInfo;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonGather;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonHome;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonHomeAdv;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeListModelImpl implements HomeListContract.HomeListModel {

    private HomeListContract.HomeListModelPresenter presenter;

    public HomeListModelImpl(HomeListContract.HomeListModelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getConfig() {
        // Uses 15-second connect, read and write timeouts. A network failure reports error code 1.
        OkHttpUtils
                .get()
                .url("http://conf.tvstation.example/App_Config/app/home")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId", "21")
                .build()
                .connTimeOut(15000L)
                .readTimeOut(15000L)
                .writeTimeOut(15000L)
                .execute(new GenericsCallback<JsonHome>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        presenter.setError(1, "网络异常，请稍后重试！");
                    }

                    @Override
                    public void onResponse(JsonHome response, int id) {
                        // Non-200 replies also map to code 1, so the presenter treats them like a
                        // network failure.
                        if (response.getCode() == 200) {
                            // Only non-null data is cached, so an existing cached config is never
                            // replaced with null.
                            if (response.getData() != null) {
                                Hawk.put("home", response.getData());
                            }
                            presenter.setConfig(response.getData());
                        } else {
                            presenter.setError(1, "出错啦，请稍后重试！");
                        }
                    }
                });
    }

    @Override
    public void getAdvData() {
        // No timeouts are set here, unlike the other two GET requests, so the client's defaults
        // apply.
        OkHttpUtils
                .get()
                .url("http://conf.tvstation.example/App_Config/adv/getHomeAdv")
                .addParams("siteId", "21")
                .build()
                .execute(new GenericsCallback<JsonHomeAdv>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        presenter.setAdvBanner(false, null);
                    }

                    @Override
                    public void onResponse(JsonHomeAdv response, int id) {
                        if (response.getCode() == 200) {
                            // A null or empty list is reported like a failure. Only a non-empty
                            // response is cached, and the whole JsonHomeAdv object is stored
                            // rather than just the list.
                            if (response.getData() == null || response.getData().size() <= 0) {
                                presenter.setAdvBanner(false, null);
                            } else {
                                Hawk.put("homeAdv", response);
                                presenter.setAdvBanner(true, response.getData());
                            }
                        } else {
                            presenter.setAdvBanner(false, null);
                        }
                    }
                });
    }

    @Override
    public void getGatherData(final int page, final int id, String type) {
        Object sectionId = AppContext.getApp().getConValue("sectionId");
        OkHttpUtils
                .get()
                .url("http://conf.tvstation.example/App_Config/app/polNews")
                .addParams("siteId", String.valueOf(21))
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("ID", String.valueOf(id))
                .addParams("page", String.valueOf(page))
                .addParams("sectionId", (String) sectionId)
                .addParams("type", type)
                .build()
                .connTimeOut(15000L)
                .readTimeOut(15000L)
                .writeTimeOut(15000L)
                .execute(new GenericsCallback<JsonGather>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int _id) {
                        Log.i("error_http", e.toString());
                        // The error code depends on the page: page 1 gives code 2 and page 3 gives
                        // code 3. The presenter shows both as a plain message.
                        if (page > 1) {
                            presenter.setError(3, "网络异常，加载失败！");
                        } else {
                            presenter.setError(2, "网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonGather response, int _id) {
                        // A 200 reply with a null or empty list still counts as failure code 5,
                        // which shows the view's empty state.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            // Only the first page with id 0 is cached. Later pages and other ids
                            // would overwrite it with partial data.
                            if (id == 0 && page == 1) {
                                //保存缓存信息
                                Hawk.put("gather", response);
                            }
                            // true tells the view this page follows earlier ones; page 1 sends
                            // false.
                            if (page > 1) {
                                presenter.setGatherNews(response, true);
                            } else {
                                presenter.setGatherNews(response, false);
                            }
                        } else {
                            presenter.setError(5, "数据获取失败！");
                        }
                    }
                });
    }

    @Override
    public void getEduInfo(String username) {
        // The map supplies the "url" to post to and the "codeKey". That same key encrypts the
        // request body below and is handed to DeCodeGenericsCallback to decode the reply.
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://eduapi.tvstation.example/api");
        JSONObject jsonObject = new JSONObject();
        // If building the JSON fails, the exception is only printed and the request is still sent
        // with the fields added so far.
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name", "userInfo");
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduInfo>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        presenter.setEduError("信息获取失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonEduInfo response, int id) {
                        if (response.getCode() == 200) {
                            presenter.setEduInfo(response.getData());
                        } else {
                            presenter.setEduError("信息获取出错，请稍后再试！");
                        }
                    }
                });
    }
}

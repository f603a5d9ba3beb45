/*
 * Fetches the practice home screen's menu, home data and volunteer status over HTTP and reports
 * each outcome to the presenter through callbacks. Every request carries the same fixed siteId,
 * and a response counts as success only when its code is 200. Menu and volunteer failures are
 * delivered as null, while home data failures become error messages.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeHomeMenuList;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeIsVolunteer;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeNewHome;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeNewHomeModel implements PracticeNewHomeContract.PracticeNewHomeModel {
    /**
     * Set once in the constructor; every callback reports through it, so it must be non-null.
     */
    private PracticeNewHomePresenter mPresenter;

    PracticeNewHomeModel(PracticeNewHomePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getMenu() {
        OkHttpUtils.get().url("http://practice-api.example/menu/layoutList").addParams("siteId", "21").build().
                execute(new GenericsCallback<JsonPracticeHomeMenuList>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or parse failure and a non-200 code both reach the presenter
                        // as a null menu, so the view cannot tell the two apart.
                        mPresenter.setMenuList(null);
                    }

                    @Override
                    public void onResponse(JsonPracticeHomeMenuList response, int id) {
                        // Only the code field decides success; the data of a 200 response is
                        // passed on as is, even if null.
                        if (response.getCode() == 200) {
                            mPresenter.setMenuList(response.getData());
                        } else {
                            mPresenter.setMenuList(null);
                        }
                    }
                });
    }

    @Override
    public void getData(String enterpriseId, String userId) {
        // The enterprise id is sent as insId and the user id as phone.
        OkHttpUtils.get().url("http://practice-api.example/ins/homeHL").
                addParams("insId", enterpriseId).
                addParams("phone", userId).
                addParams("siteId", "21").build().
                execute(new GenericsCallback<JsonPracticeNewHome>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取详情失败，请重新尝试！");
                    }

                    @Override
                    public void onResponse(JsonPracticeNewHome response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.setData(response.getData());
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何内容！");
                        } else {
                            mPresenter.setError("获取详情失败，请重新尝试！");
                        }
                    }
                });
    }

    @Override
    public void getIsVolunteer(String userId) {
        // Unlike the two GET requests, this one is a POST, so siteId and phone are sent as form
        // parameters.
        OkHttpUtils.post().url("http://practice-api.example/vol/isVol").
                addParams("siteId", "21").
                addParams("phone", userId).build().
                execute(new GenericsCallback<JsonPracticeIsVolunteer>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setIsVolunteer(null);
                    }

                    @Override
                    public void onResponse(JsonPracticeIsVolunteer response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.setIsVolunteer(response.getData());
                        } else {
                            mPresenter.setIsVolunteer(null);
                        }
                    }
                });
    }
}

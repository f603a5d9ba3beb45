/*
 * Fetches the street site list over HTTP and reports the outcome to the presenter. getList sends a
 * GET with siteId fixed to 21; the callback passes a non-empty data list to setList, an empty or
 * null list or code 202 gives the no-location message, and any other code or a request failure
 * gives the retry message.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.map;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonStreetListBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class PracticeMapModel implements PracticeMapContract.PracticeMapModel {

    private PracticeMapPresenter mPresenter;

    PracticeMapModel(PracticeMapPresenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void getList(String instId) {
        OkHttpUtils.get()
                .url("http://civilizedapi.portal.example/street/siteStreetList")
                .addParams("siteId", "21")
                .build()
                .execute(new GenericsCallback<JsonStreetListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取坐标，请重新尝试！");
                    }

                    @Override
                    public void onResponse(JsonStreetListBean response, int id) {
                        // Example: code 200 with three entries calls setList once; code 200 with
                        // zero entries, like code 202, shows the no-location message.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setList((List) response.getData());
                            } else {
                                mPresenter.setError("暂无任何机构位置信息！");
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何机构位置信息！");
                        } else {
                            mPresenter.setError("获取坐标，请重新尝试！");
                        }
                    }
                });
    }
}

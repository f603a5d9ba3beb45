/*
 * Loads the practice ranking list over HTTP GET and passes the outcome to the presenter. getData
 * sends the institution id, a fixed site id and the ranking type. It then maps the reply's code to
 * either setData or one of two error messages, so the presenter receives exactly one call per
 * request.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeRank;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeRankModel implements PracticeRankContract.PracticeRankModel {

    private PracticeRankPresenter mPresenter;

    PracticeRankModel(PracticeRankPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getData(String insId, final int type) {
        OkHttpUtils.get()
                .url("http://api.example/rank/rankList")
                .addParams("insId", insId)
                .addParams("siteId", "21")
                .addParams("type", type + "")
                .build()
                .execute(new GenericsCallback<JsonPracticeRank>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or parsing failures end here and produce the same message as an
                        // unexpected code.
                        mPresenter.setError("获取列表失败，请重新尝试！");
                    }

                    @Override
                    public void onResponse(JsonPracticeRank response, int id) {
                        // Code 200 delivers the list, 202 means the list is empty, and any other
                        // code, e.g. 500, is reported as a failed load.
                        if (response.getCode() == 200) {
                            mPresenter.setData(response.getData());
                        } else if (response.getCode() == 202){
                            mPresenter.setError("暂无任何内容！");
                        } else {
                            mPresenter.setError("获取列表失败，请重新尝试！");
                        }
                    }
                });
    }

}

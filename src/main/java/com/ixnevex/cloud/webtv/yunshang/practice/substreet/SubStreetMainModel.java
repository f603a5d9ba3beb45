package com.ixnevex.cloud.webtv.yunshang.practice.substreet;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonStreetListBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class SubStreetMainModel implements SubStreetMainContract.SubStreetMainModel {

    private SubStreetMainPresenter mPresenter;

    SubStreetMainModel(SubStreetMainPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getList(String instId) {
        OkHttpUtils.get()
                .url("http://civilized.example/street/simpleList")
                .addParams("instId", instId)
                .build()
                .execute(new GenericsCallback<JsonStreetListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("机构获取失败，请重新尝试！");
                    }

                    @Override
                    public void onResponse(JsonStreetListBean response, int id) {
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setList((List) response.getData());
                            } else {
                                mPresenter.setError("暂无任何机构！");
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何内容！");
                        } else {
                            mPresenter.setError("机构获取失败，请重新尝试！");
                        }
                    }
                });
    }
}

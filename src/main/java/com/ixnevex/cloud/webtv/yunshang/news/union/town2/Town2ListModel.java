/*
 * Fetches the list for one town sub-section from a fixed endpoint and hands the presenter either
 * the list or an error with a numeric kind. Kind 0 means a network failure, 1 means an unexpected
 * response code, and 2 means nothing to show. Results arrive asynchronously through the callback,
 * never from getData itself.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town2;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnion;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class Town2ListModel implements Town2ListContract.Town2ListModel {
    private Town2ListPresenter mPresenter;

    Town2ListModel(Town2ListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getData(String tagId) {
        // The tag ties the request to the shared context object, so it can be cancelled together
        // with other requests carrying the same tag.
        OkHttpUtils.get()
                .url("http://conf.example/App_Config/news/subSection")
                .addParams("siteId", "21")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("type", "1")
                .addParams("setions", tagId)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonUnion>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A cancelled call reports nothing; only a real failure reaches the
                        // presenter as kind 0.
                        if (!call.isCanceled())
                            mPresenter.setError(0, "网络异常，加载失败！");
                    }

                    @Override
                    public void onResponse(JsonUnion response, int i) {
                        // Code 200 with a non-empty list calls setData; 200 with a null or empty
                        // list, or code 202, gives kind 2; any other code gives kind 1.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setData((List) response.getData());
                            } else {
                                mPresenter.setError(2, "暂无任何内容！");
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError(2, "暂无任何内容！");
                        } else {
                            mPresenter.setError(1, "解析出错，加载失败！");
                        }
                    }
                });
    }
}

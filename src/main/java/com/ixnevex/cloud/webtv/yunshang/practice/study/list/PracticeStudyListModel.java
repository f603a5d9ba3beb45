/*
 * Fetches the section's sub-items with an HTTP GET through OkHttpUtils and reports the result to
 * the presenter. A 200 response with a non-empty list goes to setData. An empty or null list, code
 * 202, any other code, or a failed call each go to setError with a message.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.study.list;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnion;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeStudyListModel implements PracticeStudyListContract.PracticeStudyListModel {

    private PracticeStudyListPresenter mPresenter;

    PracticeStudyListModel(PracticeStudyListPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getData(String sectionId) {
        OkHttpUtils
                .get()
                .url("http://config.example/App_Config/news/subSection")
                .addParams("siteId", "21")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("type", "0")
                .addParams("setions", sectionId)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonUnion>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls report nothing, so cancelling a request leaves the
                        // screen as it is.
                        if (!call.isCanceled()) {
                            mPresenter.setError("获取失败，请稍后再试！");
                        }
                    }

                    @Override
                    public void onResponse(JsonUnion response, int id) {
                        // Because an empty list is turned into an error here, the view's setData
                        // only ever receives a list with at least one item.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setData(response.getData());
                            } else {
                                mPresenter.setError("暂无任何内容！");
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何内容！");
                        } else {
                            mPresenter.setError("获取出错，请稍后再试！");
                        }
                    }
                });
    }
}

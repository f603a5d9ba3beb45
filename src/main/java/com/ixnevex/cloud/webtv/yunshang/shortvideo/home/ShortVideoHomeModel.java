/*
 * Fetches one page of an activity's short videos over HTTP and reports it to the presenter. The
 * page number alone decides whether the result counts as a first page or a load-more.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.home;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonShortVideo;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ShortVideoHomeModel implements ShortVideoHomeContract.ShortVideoHomeModel {

    private ShortVideoHomePresenter mPresenter;

    ShortVideoHomeModel(ShortVideoHomePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getDataList(String activityId, final String page) {
        OkHttpUtils.get()
                .url(Url.GET_SHORT_VIDEO_HOME_LIST)
                .addParams("actId", activityId)
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonShortVideo>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every outcome computes the load-more flag as !page.equals("1"): page "1"
                        // gives false and "2" or higher gives true; the fragment uses the flag to
                        // decide between replacing and appending.
                        mPresenter.setError("网络异常，请重新获取！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(JsonShortVideo response, int id) {
                        // Only a 200 with a non-empty list counts as data. A 200 with null or
                        // empty data, or a 202, becomes the 暂无 message, and any other code becomes
                        // the request-error message. For example, code 200 with an empty list on
                        // page "3" gives setError(..., true).
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            mPresenter.setData(response.getData(), !page.equals("1"));
                        } else if (response.getCode() == 200 || response.getCode() == 202) {
                            mPresenter.setError("暂无任何内容！", !page.equals("1"));
                        } else {
                            mPresenter.setError("请求出错，请重新获取！", !page.equals("1"));
                        }
                    }
                });
    }
}

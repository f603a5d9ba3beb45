/*
 * Fetches one page of ranked works with an HTTP GET and reports the result to
 * ShortVideoRankPresenter as setData or setError. type chooses the endpoint, and activityId and
 * page are sent as the actId and page query parameters. Every callback treats the reply as
 * load-more unless page is exactly "1". The error texts are the ones ShortVideoRankFragment
 * matches on to choose its error image.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.rank;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonShortVideo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class  ShortVideoRankModel implements ShortVideoRankContract.ShortVideoRankModel {

    private ShortVideoRankPresenter mPresenter;

    ShortVideoRankModel(ShortVideoRankPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getDataList(int type, final String activityId, final String page) {
        String url = "";
        // Types 6, 7 and 2 select the week, overall and day ranking endpoints.
        switch (type) {
            case 6:
                url = "http://api.shortvideo.example/works/weekRanking";
                break;
            case 7:
                url = "http://api.shortvideo.example/works/ranking";
                break;
            case 2:
                url = "http://api.shortvideo.example/works/dayRanking";
                break;
            default:
                break;
        }
        OkHttpUtils.get()
                .url(url)
                .addParams("actId", activityId)
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonShortVideo>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure sends the message containing 网络, which the fragment
                        // shows with its network-error image.
                        mPresenter.setError("网络异常，请重新获取！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(JsonShortVideo response, int id) {
                        // Code 200 with a non-empty list is the only success path. A 200 with no
                        // items and a 202 both send the "no content" message, and any other code
                        // gets the generic request-error message.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                // The data is passed on as a raw List so it fits setData's list of
                                // ShortVideoBean.
                                mPresenter.setData((List) response.getData(), !page.equals("1"));
                            } else {
                                mPresenter.setError("暂无任何内容！", !page.equals("1"));
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何内容！", !page.equals("1"));
                        } else {
                            mPresenter.setError("请求出错，请重新获取！", !page.equals("1"));
                        }
                    }
                });
    }
}

/*
 * Fetches an activity's themes with one GET request that sends the activity id as actId, then maps
 * the outcome to the presenter. A non-empty list goes to setThemeList, and every other outcome
 * becomes a message for setError.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.theme;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonShortVideoTheme;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ShortVideoThemeModel implements ShortVideoThemeContract.ShortVideoThemeModel {

    private ShortVideoThemePresenter mPresenter;

    ShortVideoThemeModel(ShortVideoThemePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getThemeList(String activityId) {
        OkHttpUtils.get()
                .url(Url.GET_SHORT_VIDEO_THEME_LIST)
                .addParams("actId", activityId)
                .build()
                .execute(new GenericsCallback<JsonShortVideoTheme>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("网络异常，请重新获取！");
                    }

                    @Override
                    public void onResponse(JsonShortVideoTheme response, int id) {
                        // Code 200 with a non-empty list is the only success. Code 200 with a null
                        // or empty list, or code 202, counts as empty content, and any other code
                        // counts as a request error. The empty message contains "暂无", which the
                        // fragment uses to choose the empty image.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            mPresenter.setThemeList(response.getData());
                        } else if (response.getCode() == 200 || response.getCode() == 202) {
                            mPresenter.setError("暂无任何内容！");
                        } else {
                            mPresenter.setError("请求出错，请重新获取！");
                        }
                    }
                });
    }
}

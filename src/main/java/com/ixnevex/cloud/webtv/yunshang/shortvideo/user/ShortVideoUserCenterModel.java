/*
 * Loads a short-video user's profile by user name with one GET request, then reports the result to
 * the presenter either as the user bean or as an error message.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.user;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonShortVideoUser;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ShortVideoUserCenterModel implements ShortVideoUserCenterContract.ShortVideoUserCenterModel {

    private ShortVideoUserCenterPresenter mPresenter;

    ShortVideoUserCenterModel(ShortVideoUserCenterPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getUserInfo(String userName) {
        OkHttpUtils.get()
                .url(Url.GET_SHORT_VIDEO_USER_INFO)
                .addParams("userName", userName)
                .build()
                .execute(new GenericsCallback<JsonShortVideoUser>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setUserError("网络异常，获取用户信息失败！");
                    }

                    @Override
                    public void onResponse(JsonShortVideoUser response, int id) {
                        // Only code 200 with data counts as success; every other answer, including
                        // 202, gets the same fetch error, while a transport failure gets the
                        // network message instead.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mPresenter.setUserInfo(response.getData());
                        } else {
                            mPresenter.setUserError("获取用户信息出错！");
                        }
                    }
                });
    }
}

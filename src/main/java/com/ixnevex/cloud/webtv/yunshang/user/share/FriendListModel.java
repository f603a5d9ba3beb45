/*
 * Fetches the invited-friends list over HTTP for the stored user name. Each request reports
 * exactly one result to the presenter: either a non-empty list or a Chinese message.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonInvitedUser;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class FriendListModel implements FriendListContract.FriendListModel {

    private FriendListPresenter mPresenter;

    FriendListModel(FriendListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getList() {
        // The user name is read from app config at call time, and the response is parsed into
        // JsonInvitedUser by the generic callback.
        OkHttpUtils.get()
                .url(Url.GET_USER_INVITECODELIST)
                .addParams("username", (String) AppContext.getApp().getConValue("userName"))
                .build()
                .execute(new GenericsCallback<JsonInvitedUser>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures use a message without 暂无, so the fragment shows the
                        // error state.
                        mPresenter.setError("网络异常，请重新获取！");
                    }

                    @Override
                    public void onResponse(JsonInvitedUser response, int id) {
                        // Code 200 with data gives the list; 200 with null or empty data, or 202,
                        // gives the no-friends message; any other code, such as 500, gives the
                        // generic error.
                        if (response.getCode() == 200 && response.getData() != null && !response.getData().isEmpty()) {
                            mPresenter.setList(response.getData());
                        } else if (response.getCode() == 200 || response.getCode() == 202) {
                            mPresenter.setError("暂无邀请的好友！");
                        } else {
                            mPresenter.setError("请求出错，请重新获取！");
                        }
                    }
                });
    }
}

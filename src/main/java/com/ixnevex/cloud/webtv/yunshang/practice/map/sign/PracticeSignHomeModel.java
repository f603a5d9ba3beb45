/*
 * Runs the sign screen's two network calls and reports each outcome to the presenter it was built
 * with. One is a GET for the activity detail by actId and phone. The other is a POST of the
 * position to the sign-in or sign-out address, chosen by the signIn flag. Results return only
 * through the presenter's callback methods, and nothing is stored here.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.map.sign;

import com.ixnevex.cloud.webtv.yunshang.base.BaseStringBean;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeActDetail;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * The activity (with the user's sign-in and sign-out times) and the location sign-in and sign-out; the sign
 * replies' data is the time.
 */
public class PracticeSignHomeModel implements PracticeSignHomeContract.PracticeSignHomeModel {

    /**
     * Set once in the constructor; every callback below reports through it.
     */
    private PracticeSignHomePresenter mPresenter;

    PracticeSignHomeModel(PracticeSignHomePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getDetail(String actId, String phone) {
        OkHttpUtils.get().url(Url.GET_PRACTICE_ACT_DETAIL)
                .addParams("actId", actId)
                .addParams("phone", phone)
                .build().execute(new GenericsCallback<JsonPracticeActDetail>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.setError("获取活动失败，请重新尝试！");
            }

            @Override
            public void onResponse(JsonPracticeActDetail response, int id) {
                // Success needs both a 200 code and non-null data. Anything else, like a failed
                // request, gives the same retry message.
                if (response.getCode() == 200 && response.getData() != null) {
                    mPresenter.setDetail(response.getData());
                } else {
                    mPresenter.setError("获取活动失败，请重新尝试！");
                }
            }
        });
    }

    @Override
    public void sign(final boolean signIn, String actId, String phone, double latitude, double longitude) {
        // The coordinates are sent as text made by string concatenation, so a latitude of 30.5 is
        // sent as "30.5".
        OkHttpUtils.post().url(signIn ? Url.POST_PRACTICE_SIGN_IN : Url.POST_PRACTICE_SIGN_OUT)
                .addParams("actId", actId)
                .addParams("phone", phone)
                .addParams("latitude", "" + latitude)
                .addParams("longitude", "" + longitude)
                .build().execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.signError(signIn, signIn ? "签到出错，请稍后再试！" : "签退出错，请稍后再试！");
            }

            @Override
            public void onResponse(BaseStringBean response, int id) {
                // A 200 code counts as success without checking the data, which is passed on as
                // the sign time. Other codes pass along the server's message, and the
                // concatenation always yields a non-null string, even when the message is null.
                if (response.getCode() == 200) {
                    mPresenter.signSuccess(signIn, response.getData());
                } else {
                    mPresenter.signError(signIn, "" + response.getMessage());
                }
            }
        });
    }
}

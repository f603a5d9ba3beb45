/*
 * Requests an activity's introduction text by its id and maps the response either to the text or
 * to one of three fixed error messages for the presenter.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.introduction;

import com.ixnevex.cloud.webtv.yunshang.base.BaseStringBean;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ShortVideoIntroductionModel implements ShortVideoIntroductionContract.ShortVideoIntroductionModel {

    private ShortVideoIntroductionPresenter mPresenter;

    ShortVideoIntroductionModel(ShortVideoIntroductionPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getIntroduction(String activityId) {
        OkHttpUtils.get()
                .url(Url.GET_SHORT_VIDEO_INTRODUCTION)
                .addParams("actId", activityId)
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request reports the network message, which the fragment
                        // recognises by its 网络 wording.
                        mPresenter.setError("网络异常，请重新获取！");
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        // Text counts only with code 200 and a non-empty string
                        // (StringUtils.isNotEmpty). A 200 with empty data, or a 202, shows the 暂无
                        // message, and any other code shows the request-error message.
                        if (response.getCode() == 200 && StringUtils.isNotEmpty(response.getData())) {
                            mPresenter.setIntroduction(response.getData());
                        } else if (response.getCode() == 200 || response.getCode() == 202) {
                            mPresenter.setError("暂无任何内容！");
                        } else {
                            mPresenter.setError("请求出错，请重新获取！");
                        }
                    }
                });
    }
}

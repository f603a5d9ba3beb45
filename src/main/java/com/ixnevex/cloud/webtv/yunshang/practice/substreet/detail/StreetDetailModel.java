/*
 * Fetches a unit's detail with a GET request carrying id and type, then reports to the presenter.
 * The result is either the data or one of two error texts that the views turn into an empty page
 * or an error page.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeStreetDetail;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * A unit's figures and summary: type 1 a practice post or station (id: its id), type 2 the institution (id: instId).
 */
public class StreetDetailModel implements StreetDetailContract.StreetDetailModel {

    private StreetDetailPresenter mPresenter;

    StreetDetailModel(StreetDetailPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getDetail(String id, String type) {
        OkHttpUtils.get().url(Url.GET_STREET_DETAIL)
                .addParams("id", id)
                .addParams("type", type)
                .build().execute(new GenericsCallback<JsonPracticeStreetDetail>(new JsonGenericsSerializator()) {
            // Inside both callbacks, id is the callback's int and hides the String id of
            // getDetail.
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.setError("获取详情失败，请重新尝试！");
            }

            @Override
            public void onResponse(JsonPracticeStreetDetail response, int id) {
                // A code of 200 with null data falls through to the general failure text, not to
                // the 202 one.
                if (response.getCode() == 200 && response.getData() != null) {
                    mPresenter.setDetail(response.getData());
                } else if (response.getCode() == 202) {
                    mPresenter.setError("暂无该实践所站！");
                } else {
                    mPresenter.setError("获取详情失败，请重新尝试！");
                }
            }
        });
    }
}

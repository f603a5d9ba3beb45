/*
 * Fetches a volunteer detail for a volId and reports the result to the presenter that built this
 * model. It sends one GET with the id, and its callback calls either setInfo or setError on that
 * presenter.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.center;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeVolunteerDetail;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeCenterModel implements PracticeCenterContract.PracticeCenterModel {

    /**
     * Receives every result of getInfo. It is set once, in the constructor.
     */
    private PracticeCenterPresenter mPresenter;

    PracticeCenterModel(PracticeCenterPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getInfo(String volId) {
        OkHttpUtils.get().url(Url.GET_PRACTICE_VOL_SIMPLE_INFO)
                .addParams("volId", volId)
                .build().execute(new GenericsCallback<JsonPracticeVolunteerDetail>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.setError("获取信息失败，请重新尝试！");
            }

            @Override
            public void onResponse(JsonPracticeVolunteerDetail response, int id) {
                // Only a 200 code with non-null data counts as success. A failed request and any
                // other reply both end in the same retry message.
                if (response.getCode() == 200 && response.getData() != null) {
                    mPresenter.setInfo(response.getData());
                } else {
                    mPresenter.setError("获取信息失败，请重新尝试！");
                }
            }
        });
    }
}

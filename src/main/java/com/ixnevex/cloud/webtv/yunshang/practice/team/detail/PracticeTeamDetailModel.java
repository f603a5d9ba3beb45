/*
 * Fetches a team's detail with a GET request carrying orgId, then passes either the data or one of
 * two error texts to the presenter. The activity shows one error text as an empty page and the
 * other as a failure page.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.detail;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeTeamDetail;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * The team's figures and summary.
 */
public class PracticeTeamDetailModel implements PracticeTeamDetailContract.PracticeTeamDetailModel {

    private PracticeTeamDetailPresenter mPresenter;

    PracticeTeamDetailModel(PracticeTeamDetailPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getDetail(String orgId) {
        // The detail result is read from the response code, not from the HTTP status; transport
        // failures go to onError.
        OkHttpUtils.get().url(Url.GET_PRACTICE_TEAM_DETAIL)
                .addParams("orgId", orgId)
                .build().execute(new GenericsCallback<JsonPracticeTeamDetail>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.setError("获取详情失败，请重新尝试！");
            }

            @Override
            public void onResponse(JsonPracticeTeamDetail response, int id) {
                // A code of 200 with null data is treated as a general failure.
                if (response.getCode() == 200 && response.getData() != null) {
                    mPresenter.setDetail(response.getData());
                } else if (response.getCode() == 202) {
                    // The 暂无 wording makes setError show the empty-content image rather than the
                    // error one.
                    mPresenter.setError("暂无该服务队！");
                } else {
                    mPresenter.setError("获取详情失败，请重新尝试！");
                }
            }
        });
    }
}

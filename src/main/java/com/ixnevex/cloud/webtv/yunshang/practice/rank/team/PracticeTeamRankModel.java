/*
 * Fetches one page of the team ranking over HTTP and reports the outcome to the presenter as
 * either a list or an error message.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank.team;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeTeam;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeTeamRankModel implements PracticeTeamRankContract.PracticeTeamRankModel {

    private PracticeTeamRankPresenter mPresenter;

    PracticeTeamRankModel(PracticeTeamRankPresenter practiceTeamRankPresenter) {
        mPresenter = practiceTeamRankPresenter;
    }

    @Override
    public void getList(final String page, int type) {
        // Type selects the ranking endpoint: 1 by activity time, 2 by activity count, 3 the site
        // listing.
        String url = "";
        switch (type) {
            case 1:
                url = "http://api.example/org/listByActTime";
                break;
            case 2:
                url = "http://api.example/org/listByActNums";
                break;
            case 3:
                url = "http://api.example/org/listBySite";
                break;
        }
        // The request sends a fixed siteId and the page string as query parameters.
        OkHttpUtils.get().url(url)
                .addParams("siteId", "21")
                .addParams("page", page)
                .build().execute(new GenericsCallback<JsonPracticeTeam>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // isLoadMore is derived from the page string: only "1" counts as a first load, so
                // the activity replaces its rows instead of appending.
                mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
            }

            @Override
            public void onResponse(JsonPracticeTeam jsonPracticeTeam, int id) {
                // Code 200 with a non-empty list goes to setList. Code 200 with null or empty
                // data, and code 202, both send the no-teams message, which the activity
                // recognizes as an empty result. Any other code is reported as a generic failure.
                if (jsonPracticeTeam.getCode() == 200) {
                    if (jsonPracticeTeam.getData() != null && jsonPracticeTeam.getData().size() > 0) {
                        mPresenter.setList(jsonPracticeTeam.getData(), !page.equals("1"));
                    } else {
                        mPresenter.setError("暂无任何服务队！", !page.equals("1"));
                    }
                } else if (jsonPracticeTeam.getCode() == 202) {
                    mPresenter.setError("暂无任何服务队！", !page.equals("1"));
                } else {
                    mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                }
            }
        });

    }
}

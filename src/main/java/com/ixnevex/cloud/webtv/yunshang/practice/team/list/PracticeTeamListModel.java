/*
 * Runs the team-list screen's three HTTP requests through OkHttpUtils, and each reply or failure
 * leads to exactly one presenter callback. List and search replies are parsed as JsonPracticeTeam
 * and reported either as a list or as an error message. The volunteer check is parsed as
 * JsonPracticeIsVolunteer and reported as its data or as null. Every request sends a fixed siteId,
 * and the page string decides isLoadMore.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.list;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeIsVolunteer;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeTeam;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeTeamListModel implements PracticeTeamListContract.PracticeTeamListModel {

    /**
     * Receives every result; the presenter builds this model and passes itself in.
     */
    private PracticeTeamListPresenter mPresenter;

    PracticeTeamListModel(PracticeTeamListPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getList(String page) {
        OkHttpUtils.get().url("http://api.example/org/listBySite")
                .addParams("siteId", "21")
                .addParams("page", page)
                .build().execute(new GenericsCallback<JsonPracticeTeam>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request reports the retry message. isLoadMore is true for any page
                // other than "1": page "1" gives false, while page "3" gives true.
                mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
            }

            @Override
            public void onResponse(JsonPracticeTeam response, int id) {
                // Code 200 with at least one team delivers the list. Code 200 with a null or empty
                // list, and code 202, both report that there are no teams. Any other code reports
                // the retry message.
                if (response.getCode() == 200) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        mPresenter.setList(response.getData(), !page.equals("1"));
                    } else {
                        mPresenter.setError("暂无任何服务队！", !page.equals("1"));
                    }
                } else if (response.getCode() == 202) {
                    mPresenter.setError("暂无任何服务队！", !page.equals("1"));
                } else {
                    mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                }
            }
        });
    }

    @Override
    public void getIsVolunteer(String phone) {
        OkHttpUtils.post().url("http://api.example/vol/isVol")
                .addParams("siteId", "21")
                .addParams("phone", phone)
                .build().execute(new GenericsCallback<JsonPracticeIsVolunteer>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures and non-200 codes both pass null, so the view sees the same
                // value for a failed check as for a missing record.
                mPresenter.setIsVolunteer(null);
            }

            @Override
            public void onResponse(JsonPracticeIsVolunteer response, int id) {
                if (response.getCode() == 200) {
                    mPresenter.setIsVolunteer(response.getData());
                } else {
                    mPresenter.setIsVolunteer(null);
                }
            }
        });
    }

    @Override
    public void doSearch(String key, String page) {
        // Same flow as getList but against the search endpoint, with key sent as name. Successful
        // results go to setSearchList instead of setList, while empty and failure cases share
        // setError exactly as in getList.
        OkHttpUtils.get().url("http://api.example/org/search")
                .addParams("siteId", "21")
                .addParams("name", key)
                .addParams("page", page)
                .build().execute(new GenericsCallback<JsonPracticeTeam>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
            }

            @Override
            public void onResponse(JsonPracticeTeam response, int id) {
                if (response.getCode() == 200) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        mPresenter.setSearchList(response.getData(), !page.equals("1"));
                    } else {
                        mPresenter.setError("暂无任何服务队！", !page.equals("1"));
                    }
                } else if (response.getCode() == 202) {
                    mPresenter.setError("暂无任何服务队！", !page.equals("1"));
                } else {
                    mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                }
            }
        });
    }
}

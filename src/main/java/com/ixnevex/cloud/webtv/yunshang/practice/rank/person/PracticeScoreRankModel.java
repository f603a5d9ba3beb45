/*
 * Fetches volunteer data over HTTP on behalf of the presenter given to the constructor: a paged
 * ranking list, one volunteer's brief detail, and whether a phone number belongs to a volunteer.
 * Each request is asynchronous, and its outcome reaches the caller only through presenter
 * callbacks, never as a return value. Responses are parsed into typed JSON wrappers by
 * GenericsCallback, and only a code of 200 counts as success. For the list, every failure becomes
 * a setError message; for detail and volunteer status, every failure becomes null.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank.person;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeIsVolunteer;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeVolunteer;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeVolunteerDetail;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeScoreRankModel implements PracticeScoreRankContract.PracticeScoreRankModel {

    /**
     * Receives every result and error from the three requests, so it must be non-null before any
     * request is made.
     */
    private PracticeScoreRankPresenter mPresenter;

    PracticeScoreRankModel(PracticeScoreRankPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getList(final String page, int type) {
        // The type chooses the endpoint: 1, 2 and 3 each map to a different ranking list.
        String url = "";
        switch (type) {
            case 1:
                url = "http://api.practice.example/vol/listByActTime";
                break;
            case 2:
                url = "http://api.practice.example/vol/listByActNum";
                break;
            case 3:
                url = "http://api.practice.example/vol/listByScore";
                break;
            default:
                break;
        }
        OkHttpUtils.get().url(url).addParams("siteId", "21").addParams("page", page).build().execute(new GenericsCallback<JsonPracticeVolunteer>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The load-more flag is true for any page other than "1". For example, page "3"
                // passes true, so the presenter keeps its existing list instead of showing a full
                // error state.
                mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
            }

            @Override
            public void onResponse(JsonPracticeVolunteer response, int id) {
                if (response.getCode() == 200) {
                    // A 200 response with null or empty data is reported as the "no volunteers"
                    // message, so setList never receives an empty list.
                    if (response.getData() != null && response.getData().size() > 0) {
                        mPresenter.setList(response.getData(), !page.equals("1"));
                    } else {
                        mPresenter.setError("暂无任何志愿者！", !page.equals("1"));
                    }
                } else if (response.getCode() == 202) {
                    mPresenter.setError("暂无任何志愿者！", !page.equals("1"));
                } else {
                    mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                }
            }
        });
    }

    @Override
    public void getDetail(String volunteerId) {
        OkHttpUtils.get().url("http://api.practice.example/vol/briefInfo").addParams("volId", volunteerId).build().execute(new GenericsCallback<JsonPracticeVolunteerDetail>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure and a non-200 code both pass null, so setDetail must handle
                // null detail.
                mPresenter.setDetail(null);
            }

            @Override
            public void onResponse(JsonPracticeVolunteerDetail response, int id) {
                if (response.getCode() == 200) {
                    mPresenter.setDetail(response.getData());
                } else {
                    mPresenter.setDetail(null);
                }
            }
        });
    }

    @Override
    public void getIsVolunteer(String phone) {
        // Unlike the other two requests, this one is a POST, and it sends the same fixed siteId as
        // the list request.
        OkHttpUtils.post().url("http://api.practice.example/vol/isVol").addParams("siteId", "21").addParams("phone", phone).build().execute(new GenericsCallback<JsonPracticeIsVolunteer>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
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
}

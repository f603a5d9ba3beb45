/*
 * Sends a volunteer search request with the keyword and page and turns the answer into a presenter
 * call. Whether a call counts as load-more comes from the page string: anything other than "1" is
 * treated as load-more, which decides whether the activity shows a toast or the error mask.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.search;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeVolunteer;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeVolSearchModel implements PracticeVolSearchContract.PracticeVolSearchModel {
    private PracticeVolSearchPresenter mPresenter;

    PracticeVolSearchModel(PracticeVolSearchPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void doSearch(String keyWord, final String page) {
        OkHttpUtils
                .get()
                .url("http://api.example/vol/search")
                .addParams("siteId", "21")
                .addParams("key", keyWord)
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeVolunteer>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or parse failures give a generic retry message. For example,
                        // failing on page "2" becomes a load-more error and is shown as a toast.
                        mPresenter.setError("查询出错，请重新尝试！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(JsonPracticeVolunteer response, int id) {
                        // Both code 200 with no data and code 202 mean no results. They send a
                        // message containing "暂无", which the activity checks for to choose its
                        // empty-content display.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setSearchList(response.getData(),!page.equals("1"));
                            } else {
                                mPresenter.setError("暂无相关志愿者！", !page.equals("1"));
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无相关志愿者！", !page.equals("1"));
                        } else {
                            // Any other code is reported as a general failure.
                            mPresenter.setError("查询失败，请重新尝试！", !page.equals("1"));
                        }
                    }
                });
    }
}

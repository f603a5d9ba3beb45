/*
 * Fetches one page of volunteers by HTTP GET for each of the three list orders and reports every
 * outcome to PracticeVolunteerNewPresenter. The three methods differ only in endpoint. Each sends
 * siteId and page, and passes a load-more flag that is true for any page other than "1". A
 * JsonPracticeVolunteer response goes to setList only for a 200 with non-empty data. An empty 200,
 * a 202, any other code and a request error all go to setError, with either a no-data or a retry
 * message.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.newvol.fragment;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeVolunteer;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class PracticeVolunteerNewModel implements PracticeVolunteerNewContract.PracticeVolunteerNewModel {
    /**
     * Receives every result; set once in the constructor.
     */
    private PracticeVolunteerNewPresenter mPresenter;

    PracticeVolunteerNewModel(PracticeVolunteerNewPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getListByTime(final String page) {
        OkHttpUtils.get()
                .url("http://api.volunteer.example/vol/listByActTime")
                .addParams("siteId", "21")
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeVolunteer>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Request failures come here. The flag, false for page "1", lets the view
                        // choose between its error mask and a toast.
                        mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(JsonPracticeVolunteer response, int id) {
                        // A 200 with data is the only success. A 200 with null or empty data and a
                        // 202 are both reported with the no-data message, and every other code
                        // with the retry message.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setList((List) response.getData(), !page.equals("1"));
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
    public void getListByScore(final String page) {
        OkHttpUtils.get()
                .url("http://api.volunteer.example/vol/listByScore")
                .addParams("siteId", "21")
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeVolunteer>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(JsonPracticeVolunteer response, int id) {
                        // Same outcome mapping as getListByTime, against the score endpoint.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setList((List) response.getData(), !page.equals("1"));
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
    public void getListByAct(final String page) {
        OkHttpUtils.get()
                .url("http://api.volunteer.example/vol/listByActNum")
                .addParams("siteId", "21")
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeVolunteer>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(JsonPracticeVolunteer response, int id) {
                        // Same mapping again. For example, code 202 for page "2" becomes setError
                        // with the no-data message and load-more true.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setList((List) response.getData(), !page.equals("1"));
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
}

/*
 * Fetches pages of practice-activity lists from the backend with asynchronous OkHttpUtils GET
 * requests and hands each outcome to the PracticeActPresenter that created this model. The three
 * queries differ only in their filter parameters: instId plus phone, a fixed siteId plus type, or
 * orgId. Each parses the body into JsonPracticeAct and ends in exactly one presenter call, either
 * setList or setError. Every call also carries a load-more flag taken from the page argument, so
 * the view can tell a first page from a later one.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeAct;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class PracticeActModel implements PracticeActContract.PracticeActModel {

    /**
     * Receives every result; set once by the constructor, and the only route back to the
     * presenter.
     */
    private PracticeActPresenter mPresenter;

    PracticeActModel(PracticeActPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getStreetList(String instId, final String page, String phone) {
        OkHttpUtils.get().url("http://backend.example/act/list")
                .addParams("instId", instId)
                .addParams("page", page)
                .addParams("phone", phone)
                .build().execute(new GenericsCallback<JsonPracticeAct>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Reached on a network or parsing failure, with the request-failed message rather
                // than the no-content one.
                mPresenter.setError("请求失败，请重新获取！", !page.equals("1"));
            }

            @Override
            public void onResponse(JsonPracticeAct jsonPracticeAct, int i) {
                // Only code 200 with a non-null, non-empty list reaches setList; 200 with a null
                // or empty list and code 202 both give the no-content message; any other code
                // gives the request-error message.
                if (jsonPracticeAct.getCode() == 200) {
                    if (jsonPracticeAct.getData() != null
                            && jsonPracticeAct.getData().size() > 0) {
                        // The flag is true for every page except "1": page "1" gives false (a
                        // first load), and page "2" gives true (load more).
                        mPresenter.setList(jsonPracticeAct.getData(), !page.equals("1"));
                    } else {
                        mPresenter.setError("暂无任何内容！", !page.equals("1"));
                    }
                } else if (jsonPracticeAct.getCode() == 202) {
                    mPresenter.setError("暂无任何内容！", !page.equals("1"));
                } else {
                    mPresenter.setError("请求出错，请重新获取！", !page.equals("1"));
                }
            }
        });
    }

    @Override
    public void getList(final String page, String type) {
        // siteId is the fixed value "21" on every call; only type and page vary.
        OkHttpUtils.get().url("http://backend.example/act/listBySite")
                .addParams("siteId", "21")
                .addParams("type", type)
                .addParams("page", page)
                .build().execute(new GenericsCallback<JsonPracticeAct>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                mPresenter.setError("请求失败，请重新获取！", !page.equals("1"));
            }

            @Override
            public void onResponse(JsonPracticeAct jsonPracticeAct, int i) {
                // Same code handling as getStreetList: 200 with items gives setList, empty data or
                // 202 gives no content, and other codes give the request-error message.
                if (jsonPracticeAct.getCode() == 200) {
                    if (jsonPracticeAct.getData() != null
                            && jsonPracticeAct.getData().size() > 0) {
                        mPresenter.setList(jsonPracticeAct.getData(), !page.equals("1"));
                    } else {
                        mPresenter.setError("暂无任何内容！", !page.equals("1"));
                    }
                } else if (jsonPracticeAct.getCode() == 202) {
                    mPresenter.setError("暂无任何内容！", !page.equals("1"));
                } else {
                    mPresenter.setError("请求出错，请重新获取！", !page.equals("1"));
                }
            }
        });
    }

    @Override
    public void getOrgList(String orgId, final String page) {
        // Filters by orgId alone and sends no phone; the callback maps outcomes exactly as the
        // other two queries do.
        OkHttpUtils.get().url("http://backend.example/act/listByOrg")
                .addParams("orgId", orgId)
                .addParams("page", page)
                .build().execute(new GenericsCallback<JsonPracticeAct>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                mPresenter.setError("请求失败，请重新获取！", !page.equals("1"));
            }

            @Override
            public void onResponse(JsonPracticeAct jsonPracticeAct, int i) {
                if (jsonPracticeAct.getCode() == 200) {
                    if (jsonPracticeAct.getData() != null
                            && jsonPracticeAct.getData().size() > 0) {
                        mPresenter.setList(jsonPracticeAct.getData(), !page.equals("1"));
                    } else {
                        mPresenter.setError("暂无任何内容！", !page.equals("1"));
                    }
                } else if (jsonPracticeAct.getCode() == 202) {
                    mPresenter.setError("暂无任何内容！", !page.equals("1"));
                } else {
                    mPresenter.setError("请求出错，请重新获取！", !page.equals("1"));
                }
            }
        });
    }
}

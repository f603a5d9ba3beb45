/*
 * Fetches practice volunteer data over HTTP with OkHttpUtils and hands every outcome to the
 * presenter given at construction, so results reach callers only through presenter callbacks,
 * never as return values. Each of the three list requests (by site, by organisation, by search
 * key) turns the response code and data into either a list call or a setError call. Each marks its
 * result as load-more whenever the page string is anything other than "1". The volunteer-status
 * lookup reports either the returned data or null. Requests are asynchronous, so their callbacks
 * can arrive in any order relative to one another.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeIsVolunteer;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeVolunteer;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class PracticeVolunteerModel implements PracticeVolunteerContract.PracticeVolunteerModel {

    /**
     * Receives every outcome; it is set only by the constructor, and each callback dereferences it
     * without a null check.
     */
    private PracticeVolunteerPresenter    mPresenter;

    /**
     * Package-private, so only classes in this package can create the model.
     */
    PracticeVolunteerModel(PracticeVolunteerPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * Loads one page of volunteers for the fixed site id "21". The page string also sets the mode:
     * "1" means a fresh load that replaces the list, and any other value means append, e.g. page
     * "3" gives isLoadModel true. The comparison is on the string, so "01" would also count as
     * load-more.
     */
    @Override
    public void getList(final String page) {

        OkHttpUtils.get().url("http://practice-api.example/vol/listBySite")
                .addParams("siteId", "21")
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeVolunteer>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or parse failures report the generic failure message, with the
                        // same load-more flag a response would carry.
                        mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(JsonPracticeVolunteer response, int id) {
                        // Code 200 with at least one item goes to setList. Code 200 with null or
                        // empty data, and code 202, both produce the empty message, whose 暂无 text
                        // lets the view show an empty state instead of a failure. Any other code
                        // is reported as a failure.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size()> 0) {
                                // The raw List cast passes the data through unchanged to the
                                // presenter's typed parameter.
                                mPresenter.setList((List) response.getData(), !page.equals("1"));
                            } else {
                                mPresenter.setError("暂无任何志愿者！", !page.equals("1"));
                            }
                        } else if (response.getCode() == 202){
                            mPresenter.setError("暂无任何志愿者！", !page.equals("1"));
                        } else {
                            mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                        }
                    }
                });
    }

    /**
     * Same flow as getList, but filtered by organisation id instead of the fixed site id. Results
     * also go to setList, so the presenter cannot tell which of the two requests produced a page.
     */
    @Override
    public void getOrgList(String id, final String page) {

        OkHttpUtils.get().url("http://practice-api.example/vol/volByOrg")
                .addParams("orgId", id)
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeVolunteer>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(JsonPracticeVolunteer response, int id) {
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size()> 0) {
                                mPresenter.setList((List) response.getData(), !page.equals("1"));
                            } else {
                                mPresenter.setError("暂无任何志愿者！", !page.equals("1"));
                            }
                        } else if (response.getCode() == 202){
                            mPresenter.setError("暂无任何志愿者！", !page.equals("1"));
                        } else {
                            mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                        }
                    }
                });
    }

    /**
     * Asks, through a POST form, whether the given phone is a volunteer on site "21". null stands
     * for both a transport failure and any non-200 code, so setIsVolunteer must accept null and
     * cannot tell the two apart.
     */
    @Override
    public void getIsVolunteer(String phone) {
        OkHttpUtils.post().url("http://practice-api.example/vol/isVol")
                .addParams("siteId", "21")
                .addParams("phone", phone)
                .build()
                .execute(new GenericsCallback<JsonPracticeIsVolunteer>(new JsonGenericsSerializator()) {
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

    /**
     * Searches by key, sending site id, page and orgId together. Success goes to setSearchList
     * rather than setList, so the presenter can keep search results separate; empty and failure
     * cases still go through setError with the same messages.
     */
    @Override
    public void doSearch(String key, final String page, String orgId) {
        OkHttpUtils.get().url("http://practice-api.example/vol/search")
                .addParams("siteId", "21")
                .addParams("key", key)
                .addParams("page", page)
                .addParams("orgId", orgId)
                .build()
                .execute(new GenericsCallback<JsonPracticeVolunteer>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(JsonPracticeVolunteer response, int id) {
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size()> 0) {
                                mPresenter.setSearchList((List) response.getData(), !page.equals("1"));
                            } else {
                                mPresenter.setError("暂无任何志愿者！", !page.equals("1"));
                            }
                        } else if (response.getCode() == 202){
                            mPresenter.setError("暂无任何志愿者！", !page.equals("1"));
                        } else {
                            mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                        }
                    }
                });
    }
}

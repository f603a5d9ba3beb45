/*
 * Sends two GET requests through OkHttpUtils, one for the hot themes of an activity and one for a
 * keyword search. Each JSON reply is parsed into a typed response by GenericsCallback and reported
 * back to the presenter. A reply counts as success only when its code is 200 and it has non-empty
 * content for the request; network errors and every other reply go to the matching error callback.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.search;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonShortVideoSearch;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonShortVideoTheme;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ShortVideoSearchModel implements ShortVideoSearchContract.ShortVideoSearchModel {
    /**
     * Set once by the constructor; every request outcome is passed to this presenter.
     */
    private ShortVideoSearchPresenter mPresenter;

    ShortVideoSearchModel(ShortVideoSearchPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getHotTheme(String id) {
        OkHttpUtils
                .get()
                .url("http://mvapi.shortvideo.example/tag/hot")
                .addParams("actId", id)
                .build()
                .execute(new GenericsCallback<JsonShortVideoTheme>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Error messages carry the "sv_error:" prefix plus the exception text, or
                        // the response code (for example "sv_error:500"), and the activity only
                        // logs them.
                        mPresenter.setHotError("sv_error:" + e.toString());
                    }

                    @Override
                    public void onResponse(JsonShortVideoTheme response, int id) {
                        // An empty theme list is treated as an error, so the activity hides the
                        // hot section instead of showing it empty.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            mPresenter.setHotTheme(response.getData());
                        } else {
                            mPresenter.setHotError("sv_error:" + response.getCode());
                        }
                    }
                });
    }

    @Override
    public void goSearch(String activityId, String key, final String type) {
        OkHttpUtils
                .get()
                .url("http://mvapi.shortvideo.example/works/search")
                .addParams("actId", activityId)
                .addParams("key", key)
                .addParams("type", type)
                .build()
                .execute(new GenericsCallback<JsonShortVideoSearch>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure and an empty result report the same message, so the user
                        // sees one empty state for both.
                        mPresenter.setSearchError("暂无任何相关内容！");
                    }

                    @Override
                    public void onResponse(JsonShortVideoSearch response, int id) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            // "all" succeeds if either works or tags is non-empty, "tag" needs
                            // tags, and "works" needs works; in each case the whole data object is
                            // passed to setSearch.
                            switch (type) {
                                case "all":
                                    if ((response.getData().getWorks() != null && response.getData().getWorks().size() > 0) ||
                                            (response.getData().getTags() != null && response.getData().getTags().size() > 0)) {
                                        mPresenter.setSearch(response.getData());
                                    } else {
                                        mPresenter.setSearchError("暂无任何相关内容！");
                                    }
                                    break;
                                case "tag":
                                    if (response.getData().getTags() != null && response.getData().getTags().size() > 0) {
                                        mPresenter.setSearch(response.getData());
                                    } else {
                                        mPresenter.setSearchError("暂无任何相关内容！");
                                    }
                                    break;
                                case "works":
                                    if (response.getData().getWorks() != null && response.getData().getWorks().size() > 0) {
                                        mPresenter.setSearch(response.getData());
                                    } else {
                                        mPresenter.setSearchError("暂无任何相关内容！");
                                    }
                                    break;
                            }

                        } else {
                            mPresenter.setSearchError("暂无任何相关内容！");
                        }
                    }
                });
    }
}

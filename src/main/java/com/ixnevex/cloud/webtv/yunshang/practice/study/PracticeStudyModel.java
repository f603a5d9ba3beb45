/*
 * Performs the two network requests behind the study screen: resolving an id to a section id, then
 * fetching pages of news for that section. Each reply is reduced to a single presenter call, so
 * the view always hears back once per request, whether it succeeded or failed.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.study;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonNotGather;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnion;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeStudyModel implements PracticeStudyContract.PracticeStudyModel {

    private PracticeStudyPresenter mPresenter;

    PracticeStudyModel(PracticeStudyPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getSectionId(String id) {
        // The id goes out as the "setions" parameter, and the id of the first element in the reply
        // is used as the section id.
        OkHttpUtils.get().url("http://conf.example/App_Config/news/subSection")
                .addParams("siteId", "21")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("type", "1")
                .addParams("setions", id).build().execute(
                new GenericsCallback<JsonUnion>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure, a non-200 code and an empty data list all report "",
                        // which the view treats as "no section found".
                        mPresenter.setIdResult("");
                    }

                    @Override
                    public void onResponse(JsonUnion response, int id) {
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                // Only the first entry is used when the reply lists several
                                // sections.
                                mPresenter.setIdResult(response.getData().get(0).getId());
                            }else{
                                mPresenter.setIdResult("");
                            }
                        } else {
                            mPresenter.setIdResult("");
                        }

                    }
                });
    }

    /**
     * 获取频道列表
     *
     * @param id
     * @param newsId
     */
    @Override
    public void getData(String id, String newsId) {
        // The section id is sent as InnerCode and the paging cursor as ID, with "0" requesting the
        // first page.
        OkHttpUtils.get().url("http://conf.example/App_Config/app/homeNews")
                .addParams("siteId", "21")
                .addParams("InnerCode", id)
                .addParams("ID", newsId)
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .build().execute(new GenericsCallback<JsonNotGather>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The isLoadMore flag is derived from the cursor: any value other than "0" marks a
                // load-more. For example, newsId "0" gives false (a first page) and newsId "57"
                // gives true.
                mPresenter.setError("获取列表失败，请重新尝试！", !newsId.equals("0"));
            }

            @Override
            public void onResponse(JsonNotGather response, int id) {
                if (response.getCode() == 200) {
                    // An empty or null list is reported as an error rather than passed on, so
                    // setData never receives an empty list.
                    if (response.getData() != null && response.getData().size() > 0) {
                        mPresenter.setData(response.getData(), !newsId.equals("0"));
                    } else {
                        mPresenter.setError("暂无任何内容！", !newsId.equals("0"));
                    }
                } else if (response.getCode() == 202) {
                    // Code 202 is reported with the same "no content" message as an empty 200
                    // reply, so the view shows the empty-content image for both.
                    mPresenter.setError("暂无任何内容！", !newsId.equals("0"));
                } else {
                    mPresenter.setError("获取列表出错，请重新尝试！", !newsId.equals("0"));
                }
            }
        });
    }
}

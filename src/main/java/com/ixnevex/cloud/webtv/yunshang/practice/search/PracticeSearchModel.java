/*
 * Runs a keyword search against the remote street search service and reports the outcome to the
 * presenter given at construction. A usable result goes to setResult, and every other outcome,
 * including a network failure, goes to searchError with a message to show.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.search;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeSearch;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeSearchModel implements PracticeSearchContract.PracticeSearchModel {
    private PracticeSearchPresenter mPresenter;

    PracticeSearchModel(PracticeSearchPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * 获取搜索结果
     *
     * @param key
     */
    @Override
    public void doSearch(String key) {
        OkHttpUtils.get().url("http://civilizedapi.example/street/search")
                .addParams("siteId", "21")
                .addParams("key", key)
                .build().execute(new GenericsCallback<JsonPracticeSearch>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.searchError("搜索失败，请重新尝试！");
            }

            @Override
            public void onResponse(JsonPracticeSearch response, int id) {
                if (response.getCode() == 200) {
                    // The data is accepted when either the act list or the inst list holds at
                    // least one item. A code 200 reply whose lists are both null or empty gets the
                    // same "no content" message as a code 202 reply.
                    if (response.getData() != null && ((response.getData().getAct() != null && response.getData().getAct().size() > 0) || (response.getData().getInst() != null && response.getData().getInst().size() > 0))) {
                        mPresenter.setResult(response.getData());
                    } else {
                        mPresenter.searchError("暂无相关内容！");
                    }
                } else if (response.getCode() == 202) {
                    mPresenter.searchError("暂无相关内容！");
                } else {
                    // Any other response code is treated as a failed search rather than an empty
                    // one, so the user is asked to try again.
                    mPresenter.searchError("搜索出错，请重新尝试！");
                }
            }
        });
    }
}

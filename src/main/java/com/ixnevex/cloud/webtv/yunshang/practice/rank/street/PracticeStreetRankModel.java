/*
 * Fetches the paged ranking of practice units under an institution id, using the endpoint chosen
 * by type. The result goes to the presenter passed to the constructor, either as setList or as
 * setError. Both carry a load-more flag that is true for any page other than "1", so page "1" is
 * always a fresh load.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank.street;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonStreetListBean;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeStreetRankModel implements PracticeStreetRankContract.PracticeStreetRankModel {

    private PracticeStreetRankPresenter mPresenter;

    PracticeStreetRankModel(PracticeStreetRankPresenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void getList(String instId, final String page, int type) {

        String url = "";
        // Types 1, 2 and 3 each map to a different ranking endpoint.
        switch (type) {
            case 1:
                url = "http://api.practice.example/street/listByActTime";
                break;
            case 2:
                url = "http://api.practice.example/street/listByActNums";
                break;
            case 3:
                url = "http://api.practice.example/street/listByScore";
                break;
        }

        OkHttpUtils.get().url(url).addParams("instId", instId).addParams("page", page).build().execute(new GenericsCallback<JsonStreetListBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.setError("获取详情失败，请重新尝试！", !page.equals("1"));
            }

            @Override
            public void onResponse(JsonStreetListBean response, int id) {
                if (response.getCode() == 200) {
                    // A 200 response with null or empty data is reported with a "暂无" message. The
                    // activity matches that substring to show its empty-content image instead of
                    // the error image.
                    if (response.getData() != null && response.getData().size() > 0) {
                        mPresenter.setList(response.getData(), !page.equals("1"));
                    } else {
                        mPresenter.setError("暂无任何实践单位！", !page.equals("1"));
                    }
                } else if (response.getCode() == 202) {
                    mPresenter.setError("暂无任何实践单位！", !page.equals("1"));
                } else {
                    // Any other code gets the generic retry message, which the activity shows with
                    // the error image.
                    mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                }
            }
        });
    }
}

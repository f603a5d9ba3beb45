/*
 * Fetches one page of lucky-draw ticket records for a phone number and reports the outcome to the
 * presenter given at construction. The request runs asynchronously, and its callback later makes
 * exactly one success or error call on the presenter. A lastId of "0" marks the first page, so
 * every outcome has two forms: success passes false for the first page and true for a later one,
 * while errors use even codes for the first page and odd codes for later pages (0/1 network, 2/3
 * nothing found, 4/5 other server codes).
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw.ticketsinfo;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonLuckDrawQueryInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class LuckDrawTicketsInfoModel implements LuckDrawTicketsInfoContract.LuckDrawTicketsInfoModel {

    /**
     * Receives every result of queryTicketsInfo; set once in the constructor and never replaced.
     */
    private LuckDrawTicketsInfoPresenter mPresenter;

    public LuckDrawTicketsInfoModel(LuckDrawTicketsInfoPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Returns at once; lastId is both sent to the server as the paging cursor and checked locally,
     * where "0" means first page.
     */
    @Override
    public void queryTicketsInfo(String phoneNumber, final String lastId) {
        OkHttpUtils
                .get()
                .url(Url.QUERY_LUCK_DRAW_TICKETS)
                .addParams("siteId", "21")
                .addParams("phoneNum", phoneNumber)
                .addParams("lastId", lastId)
                .build()
                .execute(new GenericsCallback<JsonLuckDrawQueryInfo>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if ("0".equals(lastId)) {
                            mPresenter.queryTicketsInfoError(0, "网络异常，查询失败！");
                        } else {
                            mPresenter.queryTicketsInfoError(1, "网络异常，查询失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonLuckDrawQueryInfo response, int id) {
                        // Only a 200 with at least one row counts as success; a 200 with null or
                        // empty data falls through to the next branch and is handled like 202.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            if ("0".equals(lastId)) {
                                // The flag tells the presenter whether rows extend an existing
                                // list (true) or start a new one (false).
                                mPresenter.queryTicketsInfoSuccess(response.getData(), false);
                            } else {
                                mPresenter.queryTicketsInfoSuccess(response.getData(), true);
                            }
                        } else if (response.getCode() == 202 || response.getCode() == 200) {
                            // Reached for 202 or for an empty 200: on the first page this means no
                            // tickets at all (code 2), on a later page the end of the list (code
                            // 3).
                            if ("0".equals(lastId)) {
                                mPresenter.queryTicketsInfoError(2, "暂无任何发票信息！");
                            } else {
                                mPresenter.queryTicketsInfoError(3, "没有更多发票信息！");
                            }
                        } else {
                            if ("0".equals(lastId)) {
                                mPresenter.queryTicketsInfoError(4, "查询失败！");
                            } else {
                                mPresenter.queryTicketsInfoError(5, "查询失败！");
                            }
                        }
                    }
                });

    }

}

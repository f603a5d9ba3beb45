/*
 * Makes the detail screen's network calls and reports each outcome to PracticeActDetailPresenter
 * through one result method per operation. getDetail and doPraise use GET, while getIsVolunteer
 * and volunteerSign use POST; each parses its own bean type and treats code 200 as success. No
 * failure reaches the caller as an exception: network errors and other codes become an error
 * message, a null volunteer result or a false sign result.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.BaseIntBean;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeActDetail;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeIsVolunteer;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeActDetailModel implements PracticeActDetailContract.PracticeActDetailModel {

    private PracticeActDetailPresenter mPresenter;

    PracticeActDetailModel(PracticeActDetailPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getDetail(String actId, String phone) {
        // Only this request carries a tag, so OkHttpUtils can cancel it by that tag.
        OkHttpUtils.get().url("http://backend.example/act/detail")
                .addParams("actId", actId)
                .addParams("phone", phone)
                .tag("pAct")
                .build().execute(new GenericsCallback<JsonPracticeActDetail>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                mPresenter.getDetailError("获取详情失败，请重新尝试！");
            }

            @Override
            public void onResponse(JsonPracticeActDetail jsonPracticeActDetail, int i) {
                // 200 with non-null data gives setDetail; 200 with null data and code 202 both
                // give the no-content message; any other code gives the detail-error message.
                // There is no emptiness check beyond null.
                if (jsonPracticeActDetail.getCode() == 200) {
                    if (jsonPracticeActDetail.getData() != null) {
                        mPresenter.setDetail(jsonPracticeActDetail.getData());
                    } else {
                        mPresenter.getDetailError("暂无任何内容！");
                    }
                } else if (jsonPracticeActDetail.getCode() == 202) {
                    mPresenter.getDetailError("暂无任何内容！");
                } else {
                    mPresenter.getDetailError("获取详情出错，请重新尝试！");
                }
            }
        });
    }

    @Override
    public void doPraise(String actId, String phone) {
        OkHttpUtils.get().url("http://backend.example/act/like")
                .addParams("actId", actId)
                .addParams("phone", phone)
                .build().execute(new GenericsCallback<BaseIntBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                mPresenter.praiseError("点赞失败，请重新尝试！");
            }

            @Override
            public void onResponse(BaseIntBean baseIntBean, int i) {
                if (baseIntBean.getCode() == 200) {
                    // The integer data from the response goes to the presenter as it is; any other
                    // code, like a network error, gives praiseError.
                    mPresenter.praiseSuccess(baseIntBean.getData());
                } else {
                    mPresenter.praiseError("点赞出错，请重新尝试！");
                }
            }
        });
    }

    @Override
    public void getIsVolunteer(String phone) {
        // Sends the same fixed siteId "21" as the list queries, together with the phone.
        OkHttpUtils.post().url("http://backend.example/vol/isVol")
                .addParams("siteId", "21")
                .addParams("phone", phone)
                .build().execute(new GenericsCallback<JsonPracticeIsVolunteer>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // null stands for both a network failure and a non-200 code, so setIsVolunteer
                // must accept null.
                mPresenter.setIsVolunteer(null);
            }

            @Override
            public void onResponse(JsonPracticeIsVolunteer jsonPracticeIsVolunteer, int i) {
                if (jsonPracticeIsVolunteer.getCode() == 200) {
                    mPresenter.setIsVolunteer(jsonPracticeIsVolunteer.getData());
                } else {
                    mPresenter.setIsVolunteer(null);
                }
            }
        });
    }

    @Override
    public void volunteerSign(String actId, String volId) {
        OkHttpUtils.post().url("http://backend.example/vol/joinAct")
                .addParams("volId", volId)
                .addParams("actId", actId)
                .build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // signResult is true only for a parsed response with code 200; errors and every
                // other code give false.
                mPresenter.signResult(false);
            }

            @Override
            public void onResponse(BaseBean baseBean, int i) {
                if (baseBean.getCode() == 200) {
                    mPresenter.signResult(true);
                } else {
                    mPresenter.signResult(false);
                }
            }
        });
    }
}

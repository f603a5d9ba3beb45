/*
 * Loads activity data for an activity id from three endpoints, one per method: a site-wide list,
 * and a collection list and an apply list keyed by the user, and reports each outcome to the
 * presenter. Each method first checks connectivity and returns at once with error code 1 if there
 * is none. Otherwise it sends a GET tagged with the current context, and GenericsCallback with
 * JsonGenericsSerializator deserializes the reply into JsonActivityTemp. A reply code of 200
 * passes getData to onSuccess, and any other code gives error code 2 with the error_str resource.
 * A failed request that was not cancelled gives code 1 again.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonActivityTemp;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ActivityTempModel implements ActivityTempContract.ActivityTempModel {

    /**
     * Every method's success or error ends in a call on this presenter.
     */
    private ActivityTempContract.ActivityTempPresenter presenter;

    public ActivityTempModel(ActivityTempContract.ActivityTempPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getData(int id) {

        // Returning here means no request is sent while offline. The presenter gets the same code
        // 1 that a failed request produces, with a different message.
        if (!NetUtil.isNetworkAvalible(AppContext.getApp())) {
            presenter.onError(1, "无网络连接，请检查您的网络...");
            return;
        }

        // The siteId is fixed at 21 and actId comes from the argument. The context tag lets all
        // requests started with that context be cancelled together.
        OkHttpUtils.get()
                .url("http://actapi.app.example/act/listBySite")
                .addParams("siteId", String.valueOf(21))
                .addParams("actId", String.valueOf(id))
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonActivityTemp>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call ends silently, so cancelling requests by tag produces
                        // no error message.
                        if (call.isCanceled()) {
                            return;
                        }
                        presenter.onError(1, "网络繁忙，请稍后再试");
                    }

                    @Override
                    public void onResponse(JsonActivityTemp response, int id) {
                        // Only code 200 counts as success; a reply with code 500, for example,
                        // goes to onError with code 2.
                        if (response.getCode() == 200) {
                            presenter.onSuccess(response.getData());
                        } else {
                            presenter.onError(2, ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                        }
                    }
                });
    }

    @Override
    public void getCollectionData(int id) {

        if (!NetUtil.isNetworkAvalible(AppContext.getApp())) {
            presenter.onError(1, "无网络连接，请检查您的网络...");
            return;
        }

        // The user name from config is sent as the "phone" parameter, and no siteId is added to
        // this request.
        String userName = (String) AppContext.getApp().getConValue("userName");

        OkHttpUtils.get()
                .url("http://actapi.app.example/act/collectionList")
                .addParams("phone", userName)
                .addParams("actId", String.valueOf(id))
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonActivityTemp>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                        presenter.onError(1, "网络繁忙，请稍后再试");
                    }

                    @Override
                    public void onResponse(JsonActivityTemp response, int id) {
                        if (response.getCode() == 200) {
                            presenter.onSuccess(response.getData());
                        } else {
                            presenter.onError(2, ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                        }
                    }
                });
    }

    @Override
    public void getApplyData(int id) {

        if (!NetUtil.isNetworkAvalible(AppContext.getApp())) {
            presenter.onError(1, "无网络连接，请检查您的网络...");
            return;
        }

        // The apply list is keyed the same way as the collection list, by user name as phone plus
        // actId, and only the endpoint path differs.
        String userName = (String) AppContext.getApp().getConValue("userName");

        OkHttpUtils.get()
                .url("http://actapi.app.example/act/userList")
                .addParams("phone", userName)
                .addParams("actId", String.valueOf(id))
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonActivityTemp>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                        presenter.onError(1, "网络繁忙，请稍后再试");
                    }

                    @Override
                    public void onResponse(JsonActivityTemp response, int id) {
                        if (response.getCode() == 200) {
                            presenter.onSuccess(response.getData());
                        } else {
                            presenter.onError(2, ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                        }
                    }
                });
    }
}

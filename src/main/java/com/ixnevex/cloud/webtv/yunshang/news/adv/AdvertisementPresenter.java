/*
 * Sends a fire-and-forget GET that reports a click on a news item. The response is only logged and
 * is never passed to the stored view.
 */
package com.ixnevex.cloud.webtv.yunshang.news.adv;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AdvertisementPresenter implements AdvertisementContract.AdvertisementPresenter {

    private AdvertisementContract.AdvertisementView mView;

    public AdvertisementPresenter(AdvertisementContract.AdvertisementView view) {
        mView = view;
    }

    @Override
    public void count(String newsId) {
        // The query carries the news id, ChannelConfig.SITE_NAME as tagName and a fixed siteId of
        // 21. The app context object serves as the request tag.
        OkHttpUtils.get()
                .url("http://conf.example/App_Config/news/NewsCount")
                .addParams("newsId", newsId)
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId", String.valueOf(21))
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // Any non-null body counts as success, and its content is not parsed.
                        if (response != null) {
                            Log.i("success_count", "点击数统计成功！");
                        }
                    }
                });
    }
}

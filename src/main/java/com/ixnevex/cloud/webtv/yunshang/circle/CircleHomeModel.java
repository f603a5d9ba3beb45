/*
 * Fetches the circle topic list for the presenter with one encrypted POST request. A timestamp
 * with millisecond precision goes into both the query string and the per-request key. The key
 * encrypts the request body and is also handed to the response callback. The outcome goes back to
 * the presenter as topicSuccess, or as topicError with a code of 0, 1 or 2.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleTopic;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class CircleHomeModel implements CircleHomeContract.CircleModel {
    /**
     * Receives every result. The model holds no other state, so concurrent calls only share this
     * reference.
     */
    private CircleHomePresenter mPresenter;

    CircleHomeModel(CircleHomePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getTopic() {
        // Produces a 17-digit string of year, month, day, hour, minute, second and millisecond.
        // Two calls in the same millisecond get the same key.
        String stringDate = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        final String key = "Z5" + stringDate + "KEY_SUFFIX";
        final String url = "http://societyapi.example/api?timestamp=" + stringDate;

        // Plain form-style body with site 21 and method tagList, which is encrypted before
        // sending.
        String content = "siteId=" + 21 + "&method=" + "tagList";

        OkHttpUtils.postByte()
                .url(url)
                .content(DESedeUtil.encryptMode(key, content))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleTopic>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Code 0 marks a transport failure.
                        mPresenter.topicError(0, "网络异常，加载失败！");
                    }

                    @Override
                    public void onResponse(JsonCircleTopic response, int id) {
                        // Code 200 with data counts as success. Code 200 with null data gives code
                        // 1. Any other code gives code 2, with a message chosen by
                        // LoginUtils.getCircleMessage.
                        if (response.getCode() == 200) {
                            if (response.getData() != null) {
                                mPresenter.topicSuccess((List) response.getData());
                            } else {
                                mPresenter.topicError(1,"暂无任何话题！");
                            }
                        } else {
                            mPresenter.topicError(2,LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }
}

/*
 * Sends a report against a circle post on behalf of the stored user and passes the outcome to the
 * presenter given at construction. doComplain stamps the current time into both an encryption key
 * and the request URL. It encrypts an &-joined parameter string with that key, posts it
 * asynchronously, and decodes the reply with the same key. A code of 200 goes to complainSuccess,
 * and every other outcome goes to complainError.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.complain;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class CircleComplainModel implements CircleComplainContract.ComplainModel {
    /**
     * Receives both outcomes of doComplain from the response callback, after doComplain itself has
     * returned.
     */
    private CircleComplainPresenter mPresenter;

    public CircleComplainModel(CircleComplainPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void doComplain(String postId, String username, String type, String reason) {
        Date d = new Date();
        String key;
        String url;
        // One Date d is formatted for both the key and the URL, so the two carry the same 17-digit
        // stamp, running from year down to milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        key = "KEY_PREFIX" + sdf.format(d) + "KEY_SUFFIX";
        url = "http://societyapi.example/api?timestamp=" + sdf.format(d);
        String userName = (String) AppContext.getApp().getConValue("userName");
        // Only the reason is URI-encoded, because it is free text inside the &-joined string; the
        // other values are inserted as they are. The callback is built with the same key used to
        // encrypt the body.
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext()).content(DESedeUtil.encryptMode(key, "siteId=21&method=report&username="
                + userName + "&objectId=" + postId + "&type=" + type + "&content=" + Uri.encode(reason) + "&dstUsername=" + username)).mediaType(MediaType
                .parse("application/json;charset=utf-8")).build().execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(),
                key) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A canceled call produces no message; only other failures report the
                // network-error text.
                if (!call.isCanceled()) {
                    mPresenter.complainError("网络异常，请稍后再试！");
                }
            }

            @Override
            public void onResponse(BaseBean jsonCommentResult, int i) {
                // Only 200 counts as success; any other code is turned into text by
                // LoginUtils.getCircleMessage.
                if (jsonCommentResult.getCode() == 200) {
                    mPresenter.complainSuccess("举报成功！");
                } else {
                    mPresenter.complainError(LoginUtils.getCircleMessage(jsonCommentResult.getCode()));
                }
            }
        });
    }
}

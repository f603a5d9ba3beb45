/*
 * Fetches the user's blocked-users list and blocks or unblocks a user, reporting every outcome to
 * the presenter. Each of the three methods builds a query-style parameter string and encrypts it
 * with a key derived from the current time. It posts the result and lets the callback decode the
 * reply with that same key. Results never come back directly: success and failure arrive later on
 * the presenter, which is the only state the class holds. The user name is read from app config on
 * each call rather than cached.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield;

import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleShield;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class CircleShieldModel implements CircleShieldContract.CircleShieldModel {
    /**
     * Set once in the constructor. Every network callback reports through it, so it must be set
     * before any request is sent.
     */
    private CircleShieldPresenter mPresenter;

    public CircleShieldModel(CircleShieldPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getShieldList() {
        // The millisecond-precision timestamp is formatted once and reused for both the key and
        // the query string. Formatting it twice could give two different values when the clock
        // moves on a millisecond, and the key would then no longer match the timestamp that was
        // sent.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = sdf.format(new Date());
        // The key is fixed text around the timestamp, so each request gets a fresh key. It is also
        // handed to the callback, which needs it to decode the encrypted response.
        final String key = "Z5" + time + "I2863";
        final String url = "http://api.example/api?timestamp=" + time;
        // Read on each call, so a change of logged-in user is picked up by the next request.
        final String names = (String) AppContext.getApp().getConValue("userName");
        // The plaintext is a query-style string: the site id and the method name pick the server
        // operation, here the blocked-users list.
        final String post = "siteId=21&method=defriendList&username=" + names;
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, post))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleShield>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures report kind 0 with a fixed network-error message.
                        // Server-side rejections report kind 1, so the presenter can tell the two
                        // apart.
                        mPresenter.getListError(0, "网络异常，加载失败！");
                    }

                    @Override
                    public void onResponse(JsonCircleShield response, int id) {
                        // Only code 200 counts as success. Any other code is turned into
                        // user-facing text by LoginUtils.getCircleMessage.
                        if (response.getCode() == 200) {
                            // The data payload is cast to a raw List before it is handed over, so
                            // its element type is not checked here.
                            mPresenter.getListSuccess((List) response.getData());
                        } else {
                            mPresenter.getListError(1, LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }

                });
    }


    /**
     * Uses the same request steps as getShieldList, with method block and the target user as
     * dstUsername. The ImageView plays no part in the request: it is passed back unchanged to
     * blockSuccess only, and failures never receive it.
     */
    @Override
    public void doBlock(String userId, final ImageView imageView) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = sdf.format(new Date());
        final String key = "Z5" + time + "I2863";
        final String url = "http://api.example/api?timestamp=" + time;
        final String names = (String) AppContext.getApp().getConValue("userName");
        final String post = "siteId=21&method=block&username=" + names + "&dstUsername=" + userId;
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, post))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.blockError("网络异常，屏蔽失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.blockSuccess("您已屏蔽该用户！", imageView);
                        } else {
                            mPresenter.blockError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }

                });
    }

    /**
     * Mirrors doBlock but uses method unblock. Results go to the unBlock callbacks, and again only
     * a success carries the ImageView back.
     */
    @Override
    public void undoBlock(String userId, final ImageView imageView) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = sdf.format(new Date());
        final String key = "Z5" + time + "I2863";
        final String url = "http://api.example/api?timestamp=" + time;
        final String names = (String) AppContext.getApp().getConValue("userName");
        final String post = "siteId=21&method=unblock&username=" + names + "&dstUsername=" + userId;
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, post))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.unBlockError("网络异常，取消失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.unBlockSuccess("解除屏蔽成功！", imageView);
                        } else {
                            mPresenter.unBlockError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }

                });
    }
}

/*
 * Small helpers for checking login state and for mapping API result codes to Chinese messages.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.common.AppContext;

public class LoginUtils {

    public interface LoginCallBack {
        void login(boolean isLogin);

        void error(String errorMsg);
    }

    /**
     * 已登录即配置中存有 userName
     */
    public static void checkLogin(Context context, LoginCallBack callBack) {
        Object userName = AppContext.getApp().getConValue("userName");
        // The callback runs synchronously and only its login method is called; a non-String or
        // empty value counts as logged out.
        callBack.login(userName instanceof String && StringUtils.isNotEmpty((String) userName));
    }

    /**
     * 圈子接口返回码对应的提示
     */
    public static String getCircleMessage(int code) {
        // Codes other than 155 and 202 all fall through to the generic retry message.
        switch (code) {
            case 155:
                return "您已被管理员限制言论！";
            case 202:
                return "暂无相关内容！";
            default:
                return "请求失败，请稍后重试！";
        }
    }

    /**
     * 金币接口返回码对应的提示
     */
    public static String getScoreMessage(int code) {
        return "获取金币失败！（" + code + "）";
    }
}

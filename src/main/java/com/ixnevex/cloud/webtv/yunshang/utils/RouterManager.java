/*
 * Opens pages by route key through the Router library. Pages that need a signed-in user go to the
 * login route first.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.chenenyu.router.RouteRequest;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;

/**
 * 路由跳转
 */
public class RouterManager {

    private static final String LOGIN = "newlogin_code";

    public static void router(String key, Context context) {
        Router.build(key).go(context);
    }

    public static void router(String key, Fragment fragment) {
        Router.build(key).go(fragment);
    }

    public static void routerLogin(Context context, int type) {
        Router.build(LOGIN).with("type", type).go(context);
    }

    /**
     * 需要登录的页面：未登录时先去登录
     */
    public static void intercepterRouter(String key, Bundle bundle, int requestCode, Context context) {
        // The only sign of being logged out is a null or empty stored user name. In that case
        // login opens with type 0, and this method never opens the target page afterward.
        String userName = (String) AppContext.getApp().getConValue("userName");
        if (userName == null || userName.isEmpty()) {
            routerLogin(context, 0);
            return;
        }
        RouteRequest request = Router.build(key).requestCode(requestCode);
        // The bundle must not be null for a logged-in user, because each of its entries is copied
        // onto the request as an extra.
        for (String name : bundle.keySet()) {
            request.with(name, bundle.get(name));
        }
        request.go(context);
    }
}

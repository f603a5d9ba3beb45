/*
 * Application subclass that keeps a static reference to itself and initialises Hawk storage and
 * the router table at startup. It also holds a shared map of config values seeded with two
 * defaults.
 */
package com.ixnevex.cloud.webtv.yunshang.common;

import android.app.Application;

import com.chenenyu.router.AppRouteTable;
import com.chenenyu.router.Router;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口：保存配置数据（登录后的 userName、nickName、headicon 等）并注册路由表
 */
public class AppContext extends Application {

    /**
     * Set in onCreate, so getApp returns null before the application has been created.
     */
    private static AppContext app;

    private Map<String, Object> confData = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        Hawk.init(this).build();
        Router.handleRouteTable(new AppRouteTable());
        confData.put("linkShare", 0);
        confData.put("integralSwitch", "1");
    }

    public static AppContext getApp() {
        return app;
    }

    public Object getConValue(String key) {
        return confData.get(key);
    }

    /**
     * Returns the live map itself, so changes made through it are seen by getConValue.
     */
    public Map<String, Object> getConfData() {
        return confData;
    }
}

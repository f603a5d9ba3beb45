/*
 * Logs page stay time and click events to logcat under one tag. onResume stamps a page's start
 * time, and the matching onPause removes the stamp and logs the elapsed milliseconds.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.action;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户行为日志：页面停留时长与点击事件
 */
public class ActionLogUtils {
    private static final String TAG = "action_log";
    private static final ActionLogUtils instance = new ActionLogUtils();
    /**
     * Keyed by page name, so a second onResume for the same page before onPause overwrites the
     * earlier start time.
     */
    private final Map<String, Long> pageStart = new HashMap<>();

    public static ActionLogUtils getInstance() {
        return instance;
    }

    public void onResume(Context context, String page) {
        pageStart.put(page, System.currentTimeMillis());
    }

    public void onPause(Context context, String page) {
        // Because the entry is removed here, an onPause with no earlier onResume logs nothing.
        Long start = pageStart.remove(page);
        if (start != null) {
            Log.i(TAG, "page=" + page + " duration=" + (System.currentTimeMillis() - start) + "ms");
        }
    }

    public void onEvent(String scene, String from, String action) {
        Log.i(TAG, "scene=" + scene + " from=" + from + " action=" + action);
    }
}

// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics), written for this project: the
// served jar needs Umeng's unserved common SDK, so analytics are not sent and every call is a no-op.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}

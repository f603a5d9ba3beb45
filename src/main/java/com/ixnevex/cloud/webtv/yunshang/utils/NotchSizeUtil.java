/*
 * Detects a display cutout from the window insets of an activity's decor view, and does so only on
 * API 28 and later.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

public class NotchSizeUtil {

    /**
     * 屏幕是否有刘海（Android P 起由系统给出）
     */
    public static boolean hasNotchInScene(Activity activity) {
        if (Build.VERSION.SDK_INT < 28 || activity == null) {
            return false;
        }
        // Insets are null until the decor view is attached, so a call made before that reports no
        // notch.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}

/*
 * Small helpers for strings and the device: emptiness checks, dp to px conversion, a phone model
 * check, a volunteer level from service seconds, and format checks for URLs and phone numbers.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.content.Context;
import android.os.Build;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 16 dp at density
        // 2.625 gives 42 + 0.5, which becomes 42.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 是否为小米8（拍摄页按机型选择）
     */
    public static boolean isMi8() {
        return Build.MODEL != null && Build.MODEL.toUpperCase().startsWith("MI 8");
    }

    /**
     * 志愿者星级：服务时长（秒）达到 100/300/600/1000/1500 小时分别为一至五星，不足 100 小时为 0
     */
    public static int getPracticeLevel(long serviceTimes) {
        // Integer division floors to whole hours. For example, 1,079,999 s is 299 hours, so the
        // level is 1, not 2.
        long hours = serviceTimes / 3600;
        if (hours >= 1500) {
            return 5;
        } else if (hours >= 1000) {
            return 4;
        } else if (hours >= 600) {
            return 3;
        } else if (hours >= 300) {
            return 2;
        } else if (hours >= 100) {
            return 1;
        }
        return 0;
    }

    /**
     * 图片地址是否可用
     */
    public static boolean isPictureSuccess(String url) {
        return isNotEmpty(url) && url.startsWith("http");
    }

    public static boolean isMobileNO(String mobile) {
        // Requires eleven digits: a leading 1, then a digit from 3 to 9, then nine more. matches()
        // checks the whole string, so spaces or a +86 prefix fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}

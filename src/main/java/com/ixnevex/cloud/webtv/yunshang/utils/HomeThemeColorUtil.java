/*
 * Resolves the unselected tab text color from resources through the application context, so
 * callers need no context of their own.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.support.v4.content.ContextCompat;

import com.ixnevex.cloud.webtv.yunshang.R;

public class HomeThemeColorUtil {

    /**
     * 标签未选中时的文字颜色
     */
    public static int getTabNormalColor() {
        return ContextCompat.getColor(ContextUtilts.getInstance().getmContext(), R.color.global_black_lv1);
    }
}

/*
 * Base for each tab in VerticalTabLayout, which calls setChecked to switch it between selected and
 * unselected looks.
 */
package com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * VerticalTabLayout 中的一个标签
 */
public abstract class TabView extends FrameLayout {

    public TabView(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);
}

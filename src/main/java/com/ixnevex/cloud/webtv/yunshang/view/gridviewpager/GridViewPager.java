package com.ixnevex.cloud.webtv.yunshang.view.gridviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 分页网格的容器（只有布局引用，其余无调用）
 */
public class GridViewPager extends ViewPager {

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

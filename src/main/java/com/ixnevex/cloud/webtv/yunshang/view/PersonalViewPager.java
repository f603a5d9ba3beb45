/*
 * Measures every page at the pager's inner width with unbounded height, then fixes the pager's
 * height to the tallest page at the current item's left edge, or to the tallest page overall if
 * none is found there.
 */
package com.ixnevex.cloud.webtv.yunshang.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 高度随当前页内容变化的 ViewPager（翻页后 requestLayout 重新测量）
 */
public class PersonalViewPager extends ViewPager {

    public PersonalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Page n is laid out at paddingLeft plus n times (page width plus margin); e.g. width
        // 1080, margin 0, item 2 gives 2160. Lefts come from the last layout, so before any layout
        // only pages whose left equals paddingLeft match.
        int currentLeft = getPaddingLeft() + getCurrentItem() * (width + getPageMargin());
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int current = 0;
        int max = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            max = Math.max(max, child.getMeasuredHeight());
            if (child.getLeft() == currentLeft) {
                current = Math.max(current, child.getMeasuredHeight());
            }
        }
        int height = current > 0 ? current : max;
        // Zero means no page measured any height, so the caller's height spec is kept.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

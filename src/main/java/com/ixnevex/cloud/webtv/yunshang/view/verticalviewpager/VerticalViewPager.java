/*
 * Runs ViewPager's horizontal logic on rotated input: touch coordinates are swapped axis for axis,
 * and the page transformer cancels each page's horizontal slide and replaces it with a vertical
 * one.
 */
package com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖向翻页的 ViewPager：交换触摸的横纵坐标，并把页面从横向排列平移到竖向
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Installs the vertical placement with no extra transform, so pages stack vertically even
        // if callers never set a transformer.
        setPageTransformer(true, null);
    }

    /**
     * 先应用竖向排列，再叠加调用方的变换（其 translationY 为相对竖向位置的偏移）
     */
    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, final PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Cleared first because the last line adds to the current translationY; without
                // this, the offset would grow on every frame.
                page.setTranslationY(0);
                if (transformer != null) {
                    transformer.transformPage(page, position);
                }
                // E.g. position 1 with a 1080x1920 page gives translationX -1080, which undoes the
                // slide, and translationY 1920, one page below.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getTranslationY() + position * page.getHeight());
            }
        });
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Scales each axis to the other's length; e.g. in a 1080x1920 pager, a touch at (0, 1920)
        // becomes (1080, 0).
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapped back because an event that isn't intercepted goes on to the children, and they
        // need its original coordinates.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}

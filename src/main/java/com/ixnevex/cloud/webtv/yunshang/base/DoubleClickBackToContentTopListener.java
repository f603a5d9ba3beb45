/*
 * Click listener that pairs clicks by time and asks the target view to go back to its top on the
 * second click of a pair.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import android.view.View;

/**
 * 双击（两次点击间隔小于 500ms）回到内容顶部
 */
public class DoubleClickBackToContentTopListener implements View.OnClickListener {
    private static final long INTERVAL = 500;
    private final IBackToContentTopView backToContentTopView;
    /**
     * Time of the last unpaired click; 0 before any click and after each pair.
     */
    private long lastClickTime;

    public interface IBackToContentTopView {
        void backToContentTop();
    }

    public DoubleClickBackToContentTopListener(IBackToContentTopView backToContentTopView) {
        this.backToContentTopView = backToContentTopView;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // E.g. clicks at 1000 and 1300 ms differ by 300, so the second fires; resetting to 0 makes
        // a third click at 1400 start a new pair instead of firing again.
        if (now - lastClickTime < INTERVAL) {
            lastClickTime = 0;
            backToContentTopView.backToContentTop();
        } else {
            lastClickTime = now;
        }
    }
}

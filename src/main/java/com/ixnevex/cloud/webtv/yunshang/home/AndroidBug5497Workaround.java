/*
 * On each global layout pass, the first child of a content view is resized to the window's visible
 * bottom edge. When the keyboard is judged hidden, the child goes back to MATCH_PARENT.
 */
package com.ixnevex.cloud.webtv.yunshang.home;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 全屏/沉浸式下软键盘弹出时 adjustResize 不生效：按可见区域调整内容高度
 */
public class AndroidBug5497Workaround {
    private final View mChild;
    /**
     * Holds the last visible bottom edge seen, so that repeated layout passes with an unchanged
     * frame return early.
     */
    private int usableHeightPrevious;

    /**
     * The listener registered on the child's observer is the only thing that keeps the instance
     * alive. The content view must be a ViewGroup with a child at index 0.
     */
    public static void assistActivity(View content) {
        new AndroidBug5497Workaround(content);
    }

    private AndroidBug5497Workaround(View content) {
        mChild = ((ViewGroup) content).getChildAt(0);
        mChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect visible = new Rect();
        mChild.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom;
        if (usableHeight == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeight;
        int rootHeight = mChild.getRootView().getHeight();
        int[] location = new int[2];
        ((View) mChild.getParent()).getLocationInWindow(location);
        ViewGroup.LayoutParams params = mChild.getLayoutParams();
        // 键盘占去超过四分之一屏高时视为弹出
        if (rootHeight - usableHeight > rootHeight / 4) {
            // Example: with rootHeight 1920 and usableHeight 1100, the gap is 820, which is more
            // than 480. The height then becomes 1100 minus the parent's window y offset.
            params.height = usableHeight - location[1];
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChild.requestLayout();
    }
}

/*
 * Gives every RecyclerView item the same inset on all sides and paints a colored rectangle behind
 * each visible item, so the gaps between items show as divider lines.
 */
package com.ixnevex.cloud.webtv.yunshang.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分隔线：每项四周留出 size 像素的一半，以 color 填充
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int half;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(int size, int color) {
        // Integer halving drops an odd pixel. For example, size 5 gives 2 per side, so neighbours
        // end up 4 px apart.
        half = size / 2;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // onDraw paints beneath the items, so an opaque child covers the middle of the
            // rectangle and only the inset ring shows.
            c.drawRect(child.getLeft() - half, child.getTop() - half, child.getRight() + half, child.getBottom() + half, paint);
        }
    }
}

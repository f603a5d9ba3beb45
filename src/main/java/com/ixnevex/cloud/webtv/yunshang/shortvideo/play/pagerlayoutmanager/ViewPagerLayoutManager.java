/*
 * Pairs a PagerSnapHelper with a child attach listener so a RecyclerView moves one page at a time
 * and reports page events. A child attach that leaves exactly one child signals that the first
 * page is ready. Each detached child is reported as a released page, together with the direction
 * of the last vertical scroll. Each time scrolling comes to rest, the page it settled on is
 * reported.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.play.pagerlayoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A LinearLayoutManager that snaps one page at a time and reports the pages to an OnViewPagerListener.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mListener;
    /**
     * The last dy passed to scrollVerticallyBy; a positive value means moving toward later items.
     * Horizontal scrolling does not update it.
     */
    private int mDrift;

    private RecyclerView.OnChildAttachStateChangeListener mAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires when an attach leaves exactly one child attached, as happens when the first
            // page is laid out.
            if (mListener != null && getChildCount() == 1) {
                mListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (mListener != null) {
                // isNext is true when the last dy was zero or positive. For example, dy 120 means
                // the released page was left behind while moving forward.
                mListener.onPageRelease(mDrift >= 0, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mSnapHelper.attachToRecyclerView(view);
        // Removing the listener before adding it keeps a re-attach to the same RecyclerView from
        // registering it twice and doubling every callback.
        view.removeOnChildAttachStateChangeListener(mAttachListener);
        view.addOnChildAttachStateChangeListener(mAttachListener);
    }

    /**
     * The position of the page it rests on.
     */
    public int findSnapPosition() {
        View snapView = mSnapHelper.findSnapView(this);
        return snapView == null ? RecyclerView.NO_POSITION : getPosition(snapView);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Only a stop of scrolling reports a page. NO_POSITION, when there is no snap view, is
        // skipped.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null) {
            int position = findSnapPosition();
            if (position != RecyclerView.NO_POSITION) {
                // isBottom marks the last item. For example, with 10 items, resting on position 9
                // gives true.
                mListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Records the direction before the normal scroll runs, so the detach callbacks that scroll
        // triggers already see it.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}

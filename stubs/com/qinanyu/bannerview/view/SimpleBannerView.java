// Stand-in for the qinanyu banner library's SimpleBannerView (com.qinanyu.bannerview), written for
// this project: a ViewPager that pages the items through their holders.
package com.qinanyu.bannerview.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qinanyu.bannerview.holder.SimpleHolder;
import com.qinanyu.bannerview.holder.SimpleHolderCreator;

import java.util.List;

public class SimpleBannerView extends FrameLayout {
    private final ViewPager pager;
    private boolean canLoop = true;
    private long turningTime;
    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int next = pager.getCurrentItem() + 1;
                if (next < count || canLoop) {
                    pager.setCurrentItem(next % count, next < count);
                }
            }
            postDelayed(this, turningTime);
        }
    };

    public SimpleBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /**
     * Replaces the pages: each one gets its own holder, whose view is created once and then
     * filled with its item.
     */
    public <T> SimpleBannerView setPages(final SimpleHolderCreator<? extends SimpleHolder<T>> creator, final List<T> items) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleHolder<T> holder = creator.createHolder();
                View view = holder.createView(container.getContext());
                holder.UpdateUI(container.getContext(), position, items.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    public SimpleBannerView hideBannerText(boolean hide) {
        return this;
    }

    public SimpleBannerView hideBannerTitle(boolean hide) {
        return this;
    }

    public SimpleBannerView startTurning(long time) {
        turningTime = time;
        removeCallbacks(turning);
        postDelayed(turning, time);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turningTime > 0) {
            removeCallbacks(turning);
            postDelayed(turning, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turning);
        super.onDetachedFromWindow();
    }
}

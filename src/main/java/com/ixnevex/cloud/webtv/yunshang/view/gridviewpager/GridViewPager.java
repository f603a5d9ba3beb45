/*
 * Turns a list of RecyclerView adapters into pager pages, each a RecyclerView laid out as a grid
 * with the given column count; PersonalViewPager fits the height to the page.
 */
package com.ixnevex.cloud.webtv.yunshang.view.gridviewpager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixnevex.cloud.webtv.yunshang.view.PersonalViewPager;

import java.util.List;

/**
 * 分页网格：每页一个 Adapter，按 columns 列排成网格；高度随页面内容
 */
public class GridViewPager extends PersonalViewPager {

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPages(final List<? extends RecyclerView.Adapter> pages, final int columns) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Read on each call from the caller's list; changing its size without notifying
                // the adapter makes ViewPager throw IllegalStateException.
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page view itself is the key object that instantiateItem returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new RecyclerView is made each time a page is instantiated, and it reuses the
                // same adapter object from the list, so a page rebuilt after being destroyed shows
                // the same data.
                RecyclerView page = new RecyclerView(getContext());
                page.setLayoutManager(new GridLayoutManager(getContext(), columns));
                page.setAdapter(pages.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view is required because instantiateItem adds a fresh view each
                // time.
                container.removeView((View) object);
            }
        });
    }
}

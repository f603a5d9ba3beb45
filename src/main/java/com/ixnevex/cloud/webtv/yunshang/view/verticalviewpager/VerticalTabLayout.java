/*
 * Stacks one QTabView per adapter position in a vertical LinearLayout inside this ScrollView,
 * which can hold only that one child. mSelected holds the index of the checked tab; clicks and
 * setTabSelected both move the check and then notify every registered listener in order, or report
 * a reselect when the position is already selected. setTabAdapter checks tab 0 without calling any
 * listener.
 */
package com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向标签栏：显示 TabAdapter 给出的标签，点击或 setTabSelected 时通知监听
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout mTabStrip;
    /**
     * Duplicates aren't filtered, so a listener added twice is called twice.
     */
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private int mSelected;

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        mTabStrip.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            QTabView tab = new QTabView(getContext());
            tab.setTitle(adapter.getTitle(i));
            if (adapter.getBackground(i) != 0) {
                // Zero means no background, so the tab keeps its default.
                tab.setBackgroundResource(adapter.getBackground(i));
            }
            // A final copy is needed so the click listener captures this loop's index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Reset because the old index may not exist among the new tabs; with no tabs, getTabAt(0)
        // is null and nothing is checked.
        mSelected = 0;
        if (getTabAt(0) != null) {
            getTabAt(0).setChecked(true);
        }
    }

    public TabView getTabAt(int position) {
        // Returns null for positions outside the strip; the cast holds because setTabAdapter adds
        // only QTabViews.
        return (TabView) mTabStrip.getChildAt(position);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        // Out-of-range positions, including any given before an adapter is set, return without
        // doing anything.
        if (tab == null) {
            return;
        }
        if (position == mSelected) {
            for (OnTabSelectedListener listener : mListeners) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        // The old tab is unchecked and mSelected is updated before the listeners run, so they see
        // the new state.
        getTabAt(mSelected).setChecked(false);
        tab.setChecked(true);
        mSelected = position;
        for (OnTabSelectedListener listener : mListeners) {
            listener.onTabSelected(tab, position);
        }
    }
}

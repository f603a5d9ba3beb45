/*
 * Generated ButterKnife binding that fills PracticeRankActivity's tab strip and pager fields from
 * the inflated layout and sends back-button clicks to onViewClicked. The constructor performs the
 * lookups and attaches the listener. unbind releases both and can run only once, because it nulls
 * target at the end and a second call finds it null and throws.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;

public class PracticeRankActivity_ViewBinding<T extends PracticeRankActivity> implements Unbinder {
    protected T target;

    /**
     * Only the back button is kept in a field, so unbind can detach its click listener later.
     */
    private View view2131296442;

    @UiThread
    public PracticeRankActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view2131296442 = view;
        // DebouncingOnClickListener collapses clicks that arrive together, so a quick double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.viewPager = null;

        // Detaching the listener drops its reference to target, so the activity is no longer
        // reachable from the view.
        view2131296442.setOnClickListener(null);
        view2131296442 = null;

        this.target = null;
    }
}

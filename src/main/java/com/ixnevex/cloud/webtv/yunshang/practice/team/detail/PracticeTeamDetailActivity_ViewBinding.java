/*
 * Binds the views of a PracticeTeamDetailActivity layout to the activity's fields and sends clicks
 * on four views to its single onViewClicked method. The constructor finds each required view under
 * source and casts it to the field's type. The four clickable views are also kept in this object's
 * own fields, so that unbind can detach their listeners later. unbind nulls every field it set,
 * removes the listeners and clears target. A second call to unbind throws.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeTeamDetailActivity_ViewBinding<T extends PracticeTeamDetailActivity> implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind, and unbind uses null here
     * as its "already cleared" marker.
     */
    protected T target;
    /**
     * These four fields hold the clickable views so unbind can remove their listeners. For
     * become_btn this is the only reference, because target has no field for it.
     */
    private View view2131298227;
    private View view2131297276;
    private View view2131296479;
    private View view2131296455;

    @UiThread
    public PracticeTeamDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.volNum = Utils.findRequiredViewAsType(source, R.id.vol_num, "field 'volNum'", TextView.class);
        target.actTimes = Utils.findRequiredViewAsType(source, R.id.act_times, "field 'actTimes'", TextView.class);
        target.actDuration = Utils.findRequiredViewAsType(source, R.id.act_duration, "field 'actDuration'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
        target.introductionLayout = Utils.findRequiredViewAsType(source, R.id.introduction_layout, "field 'introductionLayout'", CardView.class);
        target.volunteerList = Utils.findRequiredViewAsType(source, R.id.volunteer_list, "field 'volunteerList'", TextView.class);
        // The view is looked up once and used twice: it is cast into the field and it also gets a
        // listener. The description string names both uses, so a missing view reports both.
        view2131298227 = Utils.findRequiredView(source, R.id.volunteer_list_layout, "field 'volunteerListLayout' and method 'onViewClicked'");
        target.volunteerListLayout = Utils.castView(view2131298227, R.id.volunteer_list_layout, "field 'volunteerListLayout'", CardView.class);
        // The clicked view is passed through, so the one onViewClicked method can tell the four
        // views apart by id.
        view2131298227.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297276 = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
        target.more = Utils.castView(view2131297276, R.id.more, "field 'more'", ImageView.class);
        view2131297276.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        view2131296479 = Utils.findRequiredView(source, R.id.btn_error_back, "field 'btnErrorBack' and method 'onViewClicked'");
        target.btnErrorBack = Utils.castView(view2131296479, R.id.btn_error_back, "field 'btnErrorBack'", ImageView.class);
        view2131296479.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        // Only a listener is attached here, with no target field, so unbind can reach this view
        // only through view2131296455.
        view2131296455 = Utils.findRequiredView(source, R.id.become_btn, "method 'onViewClicked'");
        view2131296455.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.volNum = null;
        target.actTimes = null;
        target.actDuration = null;
        target.score = null;
        target.summary = null;
        target.introductionLayout = null;
        target.volunteerList = null;
        target.volunteerListLayout = null;
        target.more = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.loadMask = null;
        target.btnErrorBack = null;
        target.bottomLayout = null;
        target.name = null;
        target.mTitle = null;
        target.appBar = null;

        // Each listener is cleared before its reference is dropped, so these views stop calling
        // back into the activity after unbind.
        view2131298227.setOnClickListener(null);
        view2131298227 = null;
        view2131297276.setOnClickListener(null);
        view2131297276 = null;
        view2131296479.setOnClickListener(null);
        view2131296479 = null;
        view2131296455.setOnClickListener(null);
        view2131296455 = null;

        // Cleared last, so the guard above rejects any later unbind call.
        this.target = null;
    }
}

/*
 * Connects a PracticeRankFragment to its layout: the constructor looks up eight views in the
 * source view and stores them in the fragment's fields, then finds three "more" views and routes
 * their clicks to the fragment's onViewClicked. unbind reverses this by clearing the fragment's
 * fields, detaching the three listeners and dropping the target reference. The fragment's fields
 * stay populated and its click handler stays live only between construction and unbind, and unbind
 * can run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeRankFragment_ViewBinding<T extends PracticeRankFragment> implements Unbinder {
    protected T target;

    /**
     * These three views are kept only so that unbind can remove the click listeners it set here.
     */
    private View streetMoreView;
    private View teamMoreView;
    private View personMoreView;

    @UiThread
    public PracticeRankFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent or the view is not of the
        // requested class; the quoted text names the member in that error message.
        target.streetType = Utils.findRequiredViewAsType(source, R.id.street_type, "field 'streetType'", TextView.class);
        target.streetRecyclerView = Utils.findRequiredViewAsType(source, R.id.street_recyclerView, "field 'streetRecyclerView'", RecyclerView.class);
        target.teamType = Utils.findRequiredViewAsType(source, R.id.team_type, "field 'teamType'", TextView.class);
        target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_recyclerView, "field 'teamRecyclerView'", RecyclerView.class);
        target.personType = Utils.findRequiredViewAsType(source, R.id.person_type, "field 'personType'", TextView.class);
        target.personRecyclerView = Utils.findRequiredViewAsType(source, R.id.person_recyclerView, "field 'personRecyclerView'", RecyclerView.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        streetMoreView = Utils.findRequiredView(source, R.id.street_more, "method 'onViewClicked'");
        // A debouncing listener ignores taps that arrive right after an accepted one, so a double
        // tap on "more" triggers only one handler call.
        streetMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three "more" views share one handler, and the clicked view passed in is the
                // only thing that tells them apart.
                target.onViewClicked(clickedView);
            }
        });
        teamMoreView = Utils.findRequiredView(source, R.id.team_more, "method 'onViewClicked'");
        teamMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        personMoreView = Utils.findRequiredView(source, R.id.person_more, "method 'onViewClicked'");
        personMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind reaches this check because target is nulled at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.streetType = null;
        target.streetRecyclerView = null;
        target.teamType = null;
        target.teamRecyclerView = null;
        target.personType = null;
        target.personRecyclerView = null;
        target.loadMask = null;
        target.refresh = null;

        // Removing the listener stops the view from holding the anonymous listener, which in turn
        // holds the fragment.
        streetMoreView.setOnClickListener(null);
        streetMoreView = null;
        teamMoreView.setOnClickListener(null);
        teamMoreView = null;
        personMoreView.setOnClickListener(null);
        personMoreView = null;

        // Clearing target last makes unbind a one-time call.
        this.target = null;
    }
}

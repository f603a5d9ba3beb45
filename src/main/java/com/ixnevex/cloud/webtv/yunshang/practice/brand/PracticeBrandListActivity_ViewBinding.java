/*
 * Connects the list activity's RecyclerView field to its view and sends back-button clicks to
 * onViewClicked. unbind clears the field and the listener, and can be called only once.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class PracticeBrandListActivity_ViewBinding<T extends PracticeBrandListActivity> implements Unbinder {
    protected T target;

    private View backBtn;

    @UiThread
    public PracticeBrandListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // This throws if recycle_view is absent or is not a RecyclerView, and the error names the
        // field.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backBtn = view;
        // Debouncing means quick repeated taps trigger onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind, target is null, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycleView = null;

        // Detaching the listener drops its captured reference to the activity.
        backBtn.setOnClickListener(null);
        backBtn = null;

        this.target = null;
    }
}

/*
 * Connects EduResultActivity's annotated fields to views found in the given source view and wires
 * the back button to onViewClicked. The constructor looks up each view by id and throws if a
 * required one is missing. unbind clears every field set there, removes the click listener, and
 * works only once.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class EduResultActivity_ViewBinding<T extends EduResultActivity> implements Unbinder {
    protected T target;

    private View view2131296442;

    @UiThread
    public EduResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        view2131296442 = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // calls finish only once.
        view2131296442.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.spinner = null;
        target.recycleView = null;
        target.loadMask = null;

        view2131296442.setOnClickListener(null);
        view2131296442 = null;

        this.target = null;
    }
}

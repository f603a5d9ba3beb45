/*
 * Binds EduMyCourseActivity's annotated fields and back-button handler to views under a root view,
 * and releases them again in unbind. The constructor looks up each view by id; a missing view or
 * wrong type fails with a message naming the field. The back button gets a debouncing click
 * listener that calls onViewClicked. unbind nulls the fields, detaches the listener and clears
 * target.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class EduMyCourseActivity_ViewBinding<T extends EduMyCourseActivity> implements Unbinder {

    protected T target;

    /**
     * Holds the back button so unbind can remove its click listener.
     */
    private View view2131296442;

    @UiThread
    public EduMyCourseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'",
            RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'",
            SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view2131296442 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls finish
        // once.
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
        // target is cleared at the end of the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.recycleView = null;
        target.refresh = null;
        target.loadMask = null;

        view2131296442.setOnClickListener(null);
        view2131296442 = null;

        this.target = null;
    }
}

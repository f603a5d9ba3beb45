/*
 * Binds the activity's annotated fields and click handler to views in the layout. The constructor
 * looks up the required views by id and casts them, and routes clicks on the back and commit
 * buttons to onViewClicked through debouncing listeners. unbind undoes this by clearing the fields
 * and removing the listeners, and it can run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.school;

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

public class EduSchoolChooseActivity_ViewBinding<T extends EduSchoolChooseActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the two clickable views so that unbind can detach their listeners.
     */
    private View view2131296442;
    private View view2131296677;

    @UiThread
    public EduSchoolChooseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if a view with this id is missing or has the wrong type; the quoted string names
        // the field in that error.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view2131296442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
        view2131296677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // target is set to null at the end, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycleView = null;
        target.refresh = null;
        target.loadMask = null;

        view2131296442.setOnClickListener(null);
        view2131296442 = null;
        view2131296677.setOnClickListener(null);
        view2131296677 = null;

        this.target = null;
    }
}

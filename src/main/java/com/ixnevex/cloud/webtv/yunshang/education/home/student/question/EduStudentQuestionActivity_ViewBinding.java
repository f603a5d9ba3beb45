/*
 * Binds the three view fields of EduStudentQuestionActivity by ID from the given root view and
 * routes back_btn clicks to onViewClicked through a DebouncingOnClickListener. unbind reverses
 * this by nulling the fields and removing the listener, so the binding no longer references the
 * activity or its views. It can run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.question;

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

public class EduStudentQuestionActivity_ViewBinding<T extends EduStudentQuestionActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View backBtn;

    @UiThread
    public EduStudentQuestionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // If the ID is absent or has another type, each lookup fails with the quoted field name in
        // its message.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // target doubles as the bound flag, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycleView = null;
        target.refresh = null;
        target.loadMask = null;

        backBtn.setOnClickListener(null);
        backBtn = null;

        this.target = null;
    }
}

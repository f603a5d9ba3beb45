/*
 * Connects EduNoticeDetailActivity to its layout. The constructor looks up each required view in
 * source and stores it in the activity's package-visible fields. It also makes a click on the back
 * button call onViewClicked. unbind reverses this by clearing those fields and the click listener,
 * and it can run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.notice.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class EduNoticeDetailActivity_ViewBinding<T extends EduNoticeDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listener it installed.
     */
    private View backBtn;

    @UiThread
    public EduNoticeDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails, naming the quoted field, when the layout has no such id or the view
        // has another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backBtn = view;
        // The debouncing listener ignores a click that arrives right after another one, so a
        // double tap calls finish only once.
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
        // target is nulled at the end of unbind, so a second call throws here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.date = null;
        target.summary = null;
        target.recycleView = null;
        target.loadMask = null;

        backBtn.setOnClickListener(null);
        backBtn = null;

        this.target = null;
    }
}

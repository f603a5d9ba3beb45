/*
 * Fills the activity's three annotated view fields from the inflated layout and routes back-button
 * clicks to onViewClicked. unbind clears those fields and the click listener, and throws if it is
 * called after the target has already been cleared.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.notice;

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

public class EduNoticeListActivity_ViewBinding<T extends EduNoticeListActivity> implements Unbinder {
    protected T target;

    /**
     * This field is kept so that unbind can remove the back button's click listener.
     */
    private View view2131296442;

    @UiThread
    public EduNoticeListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        view2131296442 = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
        // double tap calls finish once.
        view2131296442.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycleView = null;
        target.refresh = null;
        target.loadMask = null;

        view2131296442.setOnClickListener(null);
        view2131296442 = null;

        // Clearing the target last is what makes a second call to unbind throw.
        this.target = null;
    }
}

/*
 * Wires the activity's views. The constructor finds the toggle and the cancel button in the source
 * view, stores the toggle in lightBtn, and routes cancel clicks to onViewClicked through a
 * debouncing listener. unbind undoes this and clears the target, so a second unbind throws.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class PracticeScanActivity_ViewBinding<T extends PracticeScanActivity> implements Unbinder {
    protected T target;

    private View view2131296540;

    @UiThread
    public PracticeScanActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.lightBtn = Utils.findRequiredViewAsType(source, R.id.light_btn, "field 'lightBtn'", ToggleButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
        // The cancel view is kept so unbind can detach its listener later.
        view2131296540 = view;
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
        // A null target means unbind already ran, so bindings can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lightBtn = null;

        view2131296540.setOnClickListener(null);
        view2131296540 = null;

        this.target = null;
    }
}

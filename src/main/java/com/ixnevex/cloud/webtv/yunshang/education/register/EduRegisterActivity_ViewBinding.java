/*
 * Binds the role radio group and the Next button of the registration screen into the activity's
 * fields. It also sends Next clicks to the no-argument onViewClicked. unbind clears both fields
 * and the button listener, and throws if called twice.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class EduRegisterActivity_ViewBinding<T extends EduRegisterActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the Next button's click listener.
     */
    private View view2131297317;

    @UiThread
    public EduRegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.eduRoleType = Utils.findRequiredViewAsType(source, R.id.edu_role_type, "field 'eduRoleType'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
        view2131297317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the handler reads the checked radio
                // id itself.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.eduRoleType = null;
        target.nextBtn = null;

        // The listener is removed before the reference is dropped, so a late click cannot reach
        // the destroyed activity.
        view2131297317.setOnClickListener(null);
        view2131297317 = null;

        this.target = null;
    }
}

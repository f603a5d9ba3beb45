/*
 * Looks up the reply screen's views in the inflated layout and stores them in the activity's
 * fields. It also routes clicks on the commit and back buttons to the activity's onViewClicked.
 * The constructor must run after the layout is set, because each required lookup fails if its id
 * is absent. unbind reverses every step and may run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.question.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class EduTeacherReplyActivity_ViewBinding<T extends EduTeacherReplyActivity> implements Unbinder {
    protected T target;

    /**
     * Back button reference kept only so unbind can remove its click listener.
     */
    private View view2131296442;

    /**
     * Commit button reference, kept for the same reason as the back button.
     */
    private View view2131296677;

    @UiThread
    public EduTeacherReplyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", EditText.class);
        target.openSwitch = Utils.findRequiredViewAsType(source, R.id.open_switch, "field 'openSwitch'", Switch.class);
        // The commit button is both a bound field and a click target, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
        target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
        view2131296677 = view;
        // The debouncing listener drops a second click that arrives before the first is handled,
        // which limits double submission of the same reply.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view2131296442 = view;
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
        // A second unbind call throws, because the target is cleared at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.reply = null;
        target.openSwitch = null;
        target.commitBtn = null;

        // Listeners are detached before the references are dropped, so the buttons can no longer
        // call into a finished activity.
        view2131296442.setOnClickListener(null);
        view2131296442 = null;
        view2131296677.setOnClickListener(null);
        view2131296677 = null;

        this.target = null;
    }
}

/*
 * Connects UserCancelTipActivity's toggle, commit button and web container to the views under a
 * root view, and sends commit and back clicks to onViewClicked. The two clicked views are kept so
 * that unbind can remove their listeners. unbind sets every bound field to null and works only
 * once.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class UserCancelTipActivity_ViewBinding<T extends UserCancelTipActivity> implements Unbinder {
    protected T target;

    private View commitBtnView;
    private View backBtnView;

    @UiThread
    public UserCancelTipActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.userRule = Utils.findRequiredViewAsType(view, R.id.user_rule, "field 'userRule'", ToggleButton.class);
        // The same view serves as both the commitBtn field and a click source, so it is looked up
        // once and then cast to TextView.
        View commitButton = Utils.findRequiredView(view, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
        target.commitBtn = Utils.castView(commitButton, R.id.commit_btn, "field 'commitBtn'", TextView.class);
        commitBtnView = commitButton;
        commitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.webLayout = Utils.findRequiredViewAsType(view, R.id.web_layout, "field 'webLayout'", LinearLayout.class);
        // The back button is only a click source and has no field in the activity.
        View backButton = Utils.findRequiredView(view, R.id.back_btn, "method 'onViewClicked'");
        backBtnView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.userRule = null;
        target.commitBtn = null;
        target.webLayout = null;

        // Detaching the listeners releases the callbacks that reference the activity.
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;

        this.target = null;
    }
}

/*
 * Connects UserCancelActivity's annotated fields to the views under a given root view, and sends
 * clicks on the code, commit and cancel buttons to onViewClicked. The three clicked views are kept
 * in fields so that unbind can detach their listeners later. unbind clears every reference and can
 * run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class UserCancelActivity_ViewBinding<T extends UserCancelActivity> implements Unbinder {
    protected T target;

    private View codeBtnView;
    private View commitBtnView;
    private View cancelBtnView;

    @UiThread
    public UserCancelActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", EditText.class);
        // findRequiredView fails if the id is missing from the layout; the description string
        // names the field and the method that need the view, for the error message.
        View codeButton = Utils.findRequiredView(view, R.id.code_btn, "field 'codeBtn' and method 'onViewClicked'");
        target.codeBtn = Utils.castView(codeButton, R.id.code_btn, "field 'codeBtn'", Button.class);
        codeBtnView = codeButton;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
        // quick double tap does not send two code requests.
        codeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.code = Utils.findRequiredViewAsType(view, R.id.code, "field 'code'", EditText.class);
        View commitButton = Utils.findRequiredView(view, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
        target.commitBtn = Utils.castView(commitButton, R.id.commit_btn, "field 'commitBtn'", TextView.class);
        commitBtnView = commitButton;
        commitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The cancel button has no field in the activity, only the click handler, so only its view
        // reference is kept here.
        View cancelButton = Utils.findRequiredView(view, R.id.cancel_btn, "method 'onViewClicked'");
        cancelBtnView = cancelButton;
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.phone = null;
        target.codeBtn = null;
        target.code = null;
        target.commitBtn = null;

        // Removing the listeners drops the anonymous callbacks that hold target, so the views no
        // longer keep the activity reachable.
        codeBtnView.setOnClickListener(null);
        codeBtnView = null;
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;

        this.target = null;
    }
}

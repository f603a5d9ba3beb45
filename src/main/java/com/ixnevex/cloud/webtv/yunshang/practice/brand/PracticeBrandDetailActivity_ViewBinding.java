/*
 * Connects the detail activity's three annotated view fields to views found by id under the source
 * view. It sends back-button clicks to onViewClicked. unbind undoes every one of these links, so
 * the activity stops holding views.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;

public class PracticeBrandDetailActivity_ViewBinding<T extends PracticeBrandDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener it set here.
     */
    private View backBtn;

    @UiThread
    public PracticeBrandDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id, or a view of the wrong class, makes this throw, and the quoted text names
        // the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundedImageView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backBtn = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls finish only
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
        // target is nulled at the end of unbind, so a second call throws here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.cover = null;
        target.summary = null;

        // This removes the anonymous listener, which holds a reference to target.
        backBtn.setOnClickListener(null);
        backBtn = null;

        this.target = null;
    }
}

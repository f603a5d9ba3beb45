/*
 * Connects a PracticeLevelActivity to its layout: the constructor fills the activity's title,
 * progress text, progress bar and list fields from views found under source, and routes clicks on
 * back_btn to the activity's no-argument onViewClicked. unbind nulls those fields and removes the
 * listener, and throws if called a second time.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.center.level;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class PracticeLevelActivity_ViewBinding<T extends PracticeLevelActivity> implements Unbinder {
  protected T target;

  private View backBtnView;

  @UiThread
  public PracticeLevelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progressTxt = Utils.findRequiredViewAsType(source, R.id.progress_txt, "field 'progressTxt'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // back_btn has no field in the activity, so backBtnView is the only reference unbind can use
    // to remove its listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.progressTxt = null;
    target.progressBar = null;
    target.recycleView = null;

    // The listener captured target; removing it stops the button from keeping the unbound activity
    // reachable.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}

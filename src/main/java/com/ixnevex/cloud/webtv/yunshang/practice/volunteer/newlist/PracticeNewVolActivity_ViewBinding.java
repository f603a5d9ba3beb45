package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * Binds the activity's back button to onViewClicked through a debouncing click listener; unbind
 * removes that listener and drops both references.
 */
public class PracticeNewVolActivity_ViewBinding<T extends PracticeNewVolActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear the listener on the same view.
   */
  private View view2131296442;

  @UiThread
  public PracticeNewVolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no back_btn view; the string names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442 = view;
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
    // A second unbind throws, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296442.setOnClickListener(null);
    view2131296442 = null;

    this.target = null;
  }
}

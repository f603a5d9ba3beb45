/*
 * Binds the volunteer screen's title field and routes the back button to onViewClicked(); unbind
 * reverses both and throws if called a second time. The back button's view is kept only so its
 * listener, which captures the activity, can be removed.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class PracticeVolunteerActivity_ViewBinding<T extends PracticeVolunteerActivity> implements Unbinder {
  protected T target;

  private View backBtnView;

  @UiThread
  public PracticeVolunteerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}

/*
 * Binds EduClassPublishActivity's views with ButterKnife. The constructor looks up each view by
 * id, stores it in the activity's fields, and wires the commit and cancel buttons to
 * onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.ninephotolayout.BGASortableNinePhotoLayout;

public class EduClassPublishActivity_ViewBinding<T extends EduClassPublishActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View commitBtnView;
  private View cancelBtnView;

  @UiThread
  public EduClassPublishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the error raised when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    commitBtnView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.NinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.NinePhotoLayout, "field 'NinePhotoLayout'", BGASortableNinePhotoLayout.class);
    // Cancel has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commitBtn = null;
    target.title = null;
    target.content = null;
    target.NinePhotoLayout = null;

    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;

    this.target = null;
  }
}

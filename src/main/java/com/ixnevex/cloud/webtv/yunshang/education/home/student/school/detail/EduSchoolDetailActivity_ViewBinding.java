/*
 * Connects EduSchoolDetailActivity's layout to its fields. The constructor finds the cover,
 * summary and address views inside the given root view and sends back-button clicks to
 * onViewClicked. unbind clears all of this, and it may run only once because it drops the target.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.school.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.ResizableImageView;

public class EduSchoolDetailActivity_ViewBinding<T extends EduSchoolDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296442;

  @UiThread
  public EduSchoolDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ResizableImageView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // The button is kept in a field so that unbind can remove its listener.
    view2131296442 = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.summary = null;
    target.address = null;

    // Removing the listener releases the anonymous listener, which still holds the activity.
    view2131296442.setOnClickListener(null);
    view2131296442 = null;

    this.target = null;
  }
}

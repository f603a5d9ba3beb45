/*
 * Binds EduCourseEditActivity's views by id: it looks up the title, commit button, two text fields
 * and photo grid in the given root view and assigns them to the activity's fields. Clicks on the
 * commit and back buttons are routed to onViewClicked through a debouncing listener. The clickable
 * views are kept so that unbind can detach their listeners and clear the activity's references.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.edit;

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

public class EduCourseEditActivity_ViewBinding<T extends EduCourseEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296442;

  private View view2131296677;

  @UiThread
  public EduCourseEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    view2131296677 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.NinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.NinePhotoLayout, "field 'NinePhotoLayout'", BGASortableNinePhotoLayout.class);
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
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.commitBtn = null;
    target.courseTitle = null;
    target.content = null;
    target.NinePhotoLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;

    this.target = null;
  }
}

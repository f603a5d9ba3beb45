/*
 * Connects the teacher center screen's fields and click handlers to its layout, and undoes that on
 * unbind. The constructor looks up each required view by id, stores it in the activity's fields,
 * and attaches a debouncing listener to the four clickable views that forwards to onViewClicked.
 * Those four views are kept in fields here so unbind can detach their listeners before dropping
 * all references.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;

public class EduTeacherCenterActivity_ViewBinding<T extends EduTeacherCenterActivity> implements Unbinder {
  protected T target;

  private View view2131297287;

  private View view2131296812;

  private View view2131297289;

  private View view2131297295;

  @UiThread
  public EduTeacherCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.classPost = Utils.findRequiredViewAsType(source, R.id.class_post, "field 'classPost'", TextView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", RoundedImageView.class);
    // my_class is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.my_class, "field 'myClass' and method 'onViewClicked'");
    target.myClass = Utils.castView(view, R.id.my_class, "field 'myClass'", TextView.class);
    view2131297287 = view;
    // Each of the four listeners forwards through doClick to the same onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_enter_btn, "method 'onViewClicked'");
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_course, "method 'onViewClicked'");
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_question, "method 'onViewClicked'");
    view2131297295 = view;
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
    // A second unbind fails here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the activity's view fields so it holds no layout views after unbinding.
    target.name = null;
    target.position = null;
    target.school = null;
    target.classPost = null;
    target.headIcon = null;
    target.myClass = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;

    this.target = null;
  }
}

/*
 * Binds the teacher registration activity's views and click handlers, and releases them again. The
 * constructor looks up each view in source by id and stores it on the target's fields. It gives
 * each clickable view a debouncing listener that forwards to onViewClicked. unbind undoes all of
 * this and may only be called once.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class EduRegisterTeacherActivity_ViewBinding<T extends EduRegisterTeacherActivity> implements Unbinder {
  protected T target;

  /**
   * Each viewNNN field keeps one clickable view so unbind can remove its listener later.
   */
  private View view2131296442;

  private View view2131296363;

  private View view2131297635;

  private View view2131297915;

  private View view2131297586;

  private View view2131296677;

  private View view2131296963;

  @UiThread
  public EduRegisterTeacherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.add_head_btn, "field 'addHeadBtn' and method 'onViewClicked'");
    target.addHeadBtn = Utils.castView(view, R.id.add_head_btn, "field 'addHeadBtn'", ImageView.class);
    view2131296363 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nameEdt has no click handler, so it is looked up and cast in one step and no view is kept
    // for it.
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.school_choose_btn, "field 'schoolChooseBtn' and method 'onViewClicked'");
    target.schoolChooseBtn = Utils.castView(view, R.id.school_choose_btn, "field 'schoolChooseBtn'", TextView.class);
    view2131297635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_choose_btn, "field 'subjectChooseBtn' and method 'onViewClicked'");
    target.subjectChooseBtn = Utils.castView(view, R.id.subject_choose_btn, "field 'subjectChooseBtn'", TextView.class);
    view2131297915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grade_choose_btn, "field 'gradeChooseBtn' and method 'onViewClicked'");
    target.gradeChooseBtn = Utils.castView(view, R.id.grade_choose_btn, "field 'gradeChooseBtn'", TextView.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, reset and commit buttons have no field on the activity. Only their listener is
    // set, and the view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onViewClicked'");
    view2131297586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    view2131296677 = view;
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields and listeners drops the references between the activity and its views.
    target.addHeadBtn = null;
    target.nameEdt = null;
    target.schoolChooseBtn = null;
    target.subjectChooseBtn = null;
    target.gradeChooseBtn = null;

    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131297635.setOnClickListener(null);
    view2131297635 = null;
    view2131297915.setOnClickListener(null);
    view2131297915 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131297586.setOnClickListener(null);
    view2131297586 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;

    // Setting target to null marks this binding as released.
    this.target = null;
  }
}

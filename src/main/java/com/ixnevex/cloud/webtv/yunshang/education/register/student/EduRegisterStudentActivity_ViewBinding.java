/*
 * Connects the activity's annotated fields and click handler to the views of its layout, and
 * releases them again. The constructor looks up each required view and stores the four field views
 * on the target. It gives six views a debouncing click listener that forwards every click to
 * onViewClicked, whose switch on the view id picks the action. unbind reverses this: it nulls the
 * target's fields, removes each listener and drops the target, so it can run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.student;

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

public class EduRegisterStudentActivity_ViewBinding<T extends EduRegisterStudentActivity> implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * References kept only so that unbind can remove each click listener set here.
   */
  private View view2131296363;
  private View view2131296621;
  private View view2131296677;
  private View view2131296442;
  private View view2131297586;
  private View view2131297635;

  @UiThread
  public EduRegisterStudentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, and the message string names the field
    // and method bound to that view.
    view = Utils.findRequiredView(source, R.id.add_head_btn, "field 'addHeadBtn' and method 'onViewClicked'");
    target.addHeadBtn = Utils.castView(view, R.id.add_head_btn, "field 'addHeadBtn'", ImageView.class);
    view2131296363 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.school_choose_btn, "field 'schoolChooseBtn' and method 'onViewClicked'");
    target.schoolChooseBtn = Utils.castView(view, R.id.school_choose_btn, "field 'schoolChooseBtn'", TextView.class);
    view2131297635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_choose_btn, "field 'classChooseBtn' and method 'onViewClicked'");
    target.classChooseBtn = Utils.castView(view, R.id.class_choose_btn, "field 'classChooseBtn'", TextView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back, reset and commit views have no fields on the target and only need the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onViewClicked'");
    view2131297586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addHeadBtn = null;
    target.nameEdt = null;
    target.schoolChooseBtn = null;
    target.classChooseBtn = null;
    // Removing the listeners drops their reference to the target, so the views no longer hold the
    // activity.
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131297635.setOnClickListener(null);
    view2131297635 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131297586.setOnClickListener(null);
    view2131297586 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;

    this.target = null;
  }
}

/*
 * Attaches the student center screen's three profile views to EduStudentCenterActivity and routes
 * clicks on its eight menu views to the activity's onViewClicked, then reverses all of it in
 * unbind. Each clicked view is held in its own private field, because unbind needs those same view
 * objects to remove their listeners. The binder is single use: once unbind clears target, any
 * further unbind throws.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;

public class EduStudentCenterActivity_ViewBinding<T extends EduStudentCenterActivity> implements Unbinder {
  /**
   * unbind alone sets this to null; while it is non-null, the bindings are live.
   */
  protected T target;

  private View view2131296812;

  private View view2131297289;

  private View view2131297294;

  private View view2131297295;

  private View view2131297288;

  private View view2131297287;

  private View view2131297296;

  private View view2131297293;

  /**
   * Called on the main thread with the inflated layout as source. Each lookup is required, so a
   * missing id or wrong view type throws immediately, naming the field or method from the quoted
   * text.
   */
  @UiThread
  public EduStudentCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The activity's init writes through these three fields, so it depends on this constructor
    // having run first.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.schoolClass = Utils.findRequiredViewAsType(source, R.id.school_class, "field 'schoolClass'", TextView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", RoundedImageView.class);
    // The same local is reused for every menu view; only the matching private field keeps the view
    // for unbind.
    view = Utils.findRequiredView(source, R.id.edit_enter_btn, "method 'onViewClicked'");
    view2131296812 = view;
    // Every menu view shares this kind of handler, and the activity tells them apart by view id,
    // so a new entry needs both a listener here and a case in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_course, "method 'onViewClicked'");
    view2131297289 = view;
    // The debouncing wrapper ignores a repeat tap before it re-enables, so a quick double tap on a
    // menu entry opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_progress, "method 'onViewClicked'");
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_question, "method 'onViewClicked'");
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_comment, "method 'onViewClicked'");
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_class, "method 'onViewClicked'");
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_result, "method 'onViewClicked'");
    view2131297296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_pay, "method 'onViewClicked'");
    view2131297293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields stops it from holding views after unbind.
    target.name = null;
    target.schoolClass = null;
    target.headIcon = null;

    // Listeners are detached before the fields are dropped; each anonymous listener captured
    // target, so this removes the views' references to the activity.
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
    view2131297293.setOnClickListener(null);
    view2131297293 = null;

    // Cleared last, marking the binder spent for the check at the top.
    this.target = null;
  }
}

/*
 * Connects EduCourseSearchActivity's layout to its six view fields. The search button, the history
 * delete button and the text-clear button all send clicks to the single onViewClicked(View), which
 * switches on the view id. Those three views are also kept here so unbind can detach their
 * listeners before clearing every field and the target.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EduCourseSearchActivity_ViewBinding<T extends EduCourseSearchActivity> implements Unbinder {
  protected T target;

  private View view2131297681;

  private View view2131296982;

  private View view2131297698;

  @UiThread
  public EduCourseSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One local variable is reused for each view that is both a field and a click target. The view
    // is found once, cast to the field type, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a layout mismatch fails at bind
    // time.
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so onViewClicked can tell the three buttons apart by getId.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field are found and cast in one step. These calls also throw when the
    // id is missing or the type is wrong.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.history_delete_btn, "field 'historyDeleteBtn' and method 'onViewClicked'");
    target.historyDeleteBtn = Utils.castView(view, R.id.history_delete_btn, "field 'historyDeleteBtn'", ImageButton.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.search_txt_delete, "field 'searchDeleteBtn' and method 'onViewClicked'");
    target.searchDeleteBtn = Utils.castView(view, R.id.search_txt_delete, "field 'searchDeleteBtn'", ImageButton.class);
    view2131297698 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from using views after unbind.
    target.searchBtn = null;
    target.spinner = null;
    target.searchTxt = null;
    target.historyDeleteBtn = null;
    target.historyLayout = null;
    target.searchDeleteBtn = null;

    // Removing each listener releases the anonymous listener objects, which still capture the
    // activity as target.
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131297698.setOnClickListener(null);
    view2131297698 = null;

    this.target = null;
  }
}

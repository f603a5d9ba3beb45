/*
 * Butter Knife binding for EduCourseSummaryFragment. The constructor finds the summary TextView
 * and stores it in mSummary, and unbind clears that field and the target.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class EduCourseSummaryFragment_ViewBinding<T extends EduCourseSummaryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EduCourseSummaryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the summary view is missing or is not a TextView.
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'mSummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSummary = null;

    this.target = null;
  }
}

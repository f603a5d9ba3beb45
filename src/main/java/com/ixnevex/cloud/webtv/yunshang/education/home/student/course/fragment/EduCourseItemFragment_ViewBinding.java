/*
 * Butter Knife binding for EduCourseItemFragment. The constructor finds recycle_view in the source
 * view and assigns it to the fragment's recycleView field, and unbind clears that field and drops
 * the target.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class EduCourseItemFragment_ViewBinding<T extends EduCourseItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EduCourseItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a RecyclerView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;

    this.target = null;
  }
}

/*
 * Binds the activity's seven @BindView fields to views found in source and clears them again on
 * unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which throws if a
 * view is missing or has another type, so a layout lacking any of these ids fails at bind time
 * rather than later. unbind nulls every field and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class EduTeacherHomeActivity_ViewBinding<T extends EduTeacherHomeActivity> implements Unbinder {

  /**
   * Activity whose fields are filled; set to null by unbind to mark the bindings cleared.
   */
  protected T target;

  @UiThread
  public EduTeacherHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.gradeSubject = Utils.findRequiredViewAsType(source, R.id.grade_subject, "field 'gradeSubject'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.name = null;
    target.gradeSubject = null;
    target.school = null;
    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    this.target = null;
  }
}

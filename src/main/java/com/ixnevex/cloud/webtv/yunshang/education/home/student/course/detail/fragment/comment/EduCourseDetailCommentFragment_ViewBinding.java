/*
 * Looks up the fragment's recycler view, refresh layout and loading mask by id in the given root
 * view and assigns them to the fragment's fields. unbind sets those fields to null again and can
 * succeed once per binding.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail.fragment.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class EduCourseDetailCommentFragment_ViewBinding<T extends EduCourseDetailCommentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EduCourseDetailCommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has another type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    this.target = null;
  }
}

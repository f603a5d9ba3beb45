/*
 * Finds the activity's views by id and stores them in its fields. It also connects the back and
 * search buttons to onViewClicked. unbind clears every field and listener it set, and calling
 * unbind a second time throws.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class EduRecommendCourseActivity_ViewBinding<T extends EduRecommendCourseActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so that unbind can detach its listener.
   */
  private View view2131296442;

  /**
   * Holds the search button for the same reason.
   */
  private View view2131297681;

  @UiThread
  public EduRecommendCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception that names the field if the layout lacks the id.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    view2131297681 = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;

    this.target = null;
  }
}

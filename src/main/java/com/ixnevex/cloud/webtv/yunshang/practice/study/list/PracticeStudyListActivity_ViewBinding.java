/*
 * Uses ButterKnife to bind the activity's annotated fields to views found in the given source
 * view, and routes back_btn clicks to onViewClicked; unbind reverses both. The finders throw if a
 * required id is missing, so the layout must contain every id bound here.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.study.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeStudyListActivity_ViewBinding<T extends PracticeStudyListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back button's click listener.
   */
  private View view2131296442;

  @UiThread
  public PracticeStudyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one made after the target was cleared, fails here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;
    target.title = null;

    view2131296442.setOnClickListener(null);
    view2131296442 = null;

    // Clearing target last is what makes any later unbind call throw.
    this.target = null;
  }
}

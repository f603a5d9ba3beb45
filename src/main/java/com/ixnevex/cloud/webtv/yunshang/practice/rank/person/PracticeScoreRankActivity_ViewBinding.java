/*
 * Finds the activity's four required views in a source view and assigns them to its fields, and
 * wires the back button to onViewClicked through a debouncing listener. unbind reverses this and
 * may run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank.person;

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

public class PracticeScoreRankActivity_ViewBinding<T extends PracticeScoreRankActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131296442;

  @UiThread
  public PracticeScoreRankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", TextView.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    // Removing the listener drops its reference to target, so the view no longer holds the
    // activity.
    view2131296442.setOnClickListener(null);
    view2131296442 = null;

    this.target = null;
  }
}

/*
 * Connects a ShortVideoRankFragment to its inflated layout. The constructor looks up the recycler
 * view, refresh layout and loading mask into the fragment's fields. It also sends clicks on
 * week_rank, total_rank and refresh_btn to onViewClicked through DebouncingOnClickListener, which
 * filters rapid repeat clicks. unbind undoes all of this, clearing the fields and click listeners,
 * and can run only once per binding.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.rank;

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

public class ShortVideoRankFragment_ViewBinding<T extends ShortVideoRankFragment> implements Unbinder {
  protected T target;

  /**
   * These three view fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131298278;

  private View view2131298097;

  private View view2131297568;

  @UiThread
  public ShortVideoRankFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so a layout without these views fails at bind time.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.week_rank, "method 'onViewClicked'");
    view2131298278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_rank, "method 'onViewClicked'");
    view2131298097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_btn, "method 'onViewClicked'");
    view2131297568 = view;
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
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields drops its references to the views of the old layout.
    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    view2131298278.setOnClickListener(null);
    view2131298278 = null;
    view2131298097.setOnClickListener(null);
    view2131298097 = null;
    view2131297568.setOnClickListener(null);
    view2131297568 = null;

    this.target = null;
  }
}

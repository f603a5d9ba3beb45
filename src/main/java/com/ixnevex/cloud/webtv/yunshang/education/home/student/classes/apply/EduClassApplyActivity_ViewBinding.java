/*
 * ButterKnife binding for the activity. The constructor finds the list, refresh layout and loading
 * mask in the source view and stores them in the activity's fields. It also connects the back
 * button to onViewClicked. unbind clears all of these again, and may be called only once.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.apply;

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

public class EduClassApplyActivity_ViewBinding<T extends EduClassApplyActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131296442;

  @UiThread
  public EduClassApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before calling onViewClicked.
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
    // target is cleared at the end of unbind, so a second call throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    view2131296442.setOnClickListener(null);
    view2131296442 = null;

    this.target = null;
  }
}

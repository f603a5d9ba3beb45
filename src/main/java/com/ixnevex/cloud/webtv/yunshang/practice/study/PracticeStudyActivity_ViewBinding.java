/*
 * Binds the activity's fields to the views found in the inflated layout and routes back-button
 * clicks to onViewClicked. unbind later clears those references.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.study;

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

public class PracticeStudyActivity_ViewBinding<T extends PracticeStudyActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps a reference to the back button so unbind can detach its click listener.
   */
  private View view2131296442;

  @UiThread
  public PracticeStudyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442 = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so a double
    // tap does not call finish twice.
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
    // unbind can run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    // Detaching the listener drops the anonymous class's reference to the activity along with the
    // view reference.
    view2131296442.setOnClickListener(null);
    view2131296442 = null;

    this.target = null;
  }
}

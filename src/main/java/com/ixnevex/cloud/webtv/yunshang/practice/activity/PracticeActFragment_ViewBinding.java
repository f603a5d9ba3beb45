/*
 * Binds the practice fragment's loading mask, list and refresh layout to views found under the
 * given root view, and sets those fields back to null on unbind.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeActFragment_ViewBinding<T extends PracticeActFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeActFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing or the view has another type, and
    // the quoted field name goes into that error message.
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMask = null;
    target.recycleView = null;
    target.refresh = null;

    this.target = null;
  }
}

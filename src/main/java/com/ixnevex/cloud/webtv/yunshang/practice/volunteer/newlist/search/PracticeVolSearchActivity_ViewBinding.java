/*
 * Connects the search activity's view fields to the views in its layout and sends clicks on the
 * back, search and delete buttons to onViewClicked. unbind reverses this: it clears the fields and
 * the click listeners, and a second call throws.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeVolSearchActivity_ViewBinding<T extends PracticeVolSearchActivity> implements Unbinder {
  /**
   * Kept until unbind, which checks it to detect a repeated unbind.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View backBtnView;

  private View searchBtnView;

  private View searchDeleteView;

  @UiThread
  public PracticeVolSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The search button is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_delete, "method 'onViewClicked'");
    searchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchBtn = null;
    target.searchTxt = null;
    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into a finished activity.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;

    this.target = null;
  }
}

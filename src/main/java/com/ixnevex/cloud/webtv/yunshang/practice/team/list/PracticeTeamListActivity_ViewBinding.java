/*
 * Binds the team-list screen's views to the activity's fields and routes four clickable views to
 * its onViewClicked(View) handler. unbind undoes all of this. The constructor looks up each id
 * inside source, and Butter Knife's required lookups throw when a view is absent or has the wrong
 * type. unbind may be called only once; after it, the activity's bound fields are null.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeTeamListActivity_ViewBinding<T extends PracticeTeamListActivity> implements Unbinder {
  protected T target;

  private View searchBtnView;

  private View backBtnView;

  private View becomeBtnView;

  private View searchDeleteView;

  @UiThread
  public PracticeTeamListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    // The search button is both a bound field and a click source. It is looked up once as a plain
    // View, cast for the field, and kept in searchBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    // Each debouncing listener passes the clicked view along, so the single handler receives the
    // actual view for all four buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", TextView.class);
    // Back, become and delete are click-only: no activity field is set, and the view is kept only
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.become_btn, "method 'onViewClicked'");
    becomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_delete, "method 'onViewClicked'");
    searchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.bottomLayout = null;
    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;
    target.searchBtn = null;
    target.searchTxt = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    becomeBtnView.setOnClickListener(null);
    becomeBtnView = null;
    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;

    this.target = null;
  }
}

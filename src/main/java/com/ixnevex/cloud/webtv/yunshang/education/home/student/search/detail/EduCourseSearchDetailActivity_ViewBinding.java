/*
 * Connects the search-detail activity to its layout: each view is looked up by id, cast and stored
 * in the activity's package-private fields. Clicks on the search button, delete button and back
 * button are routed to onViewClicked through debouncing listeners. The clickable views are kept
 * here so unbind can detach their listeners. unbind clears every field and may be called only
 * once.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.search.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class EduCourseSearchDetailActivity_ViewBinding<T extends EduCourseSearchDetailActivity> implements Unbinder {
  protected T target;

  private View searchBtnView;

  private View searchDeleteBtnView;

  private View backBtnView;

  @UiThread
  public EduCourseSearchDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_txt_delete, "field 'searchDeleteBtn' and method 'onViewClicked'");
    target.searchDeleteBtn = Utils.castView(view, R.id.search_txt_delete, "field 'searchDeleteBtn'", ImageButton.class);
    searchDeleteBtnView = view;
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
    // The back button gets only a click route, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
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
    // A cleared target means unbind already ran, so a second call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchBtn = null;
    target.searchDeleteBtn = null;
    target.searchTxt = null;
    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    searchDeleteBtnView.setOnClickListener(null);
    searchDeleteBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}

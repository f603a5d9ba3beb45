/*
 * Attaches the theme detail screen's views and click handlers to its activity, and detaches them
 * again. The constructor looks up each view by id in the given root and writes it into the
 * activity's fields. Three buttons also get debounced click listeners, and all three call the
 * activity's single onViewClicked(View). The button views are kept here so unbind can clear their
 * listeners. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.theme.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class ShortVideoThemeDetailActivity_ViewBinding<T extends ShortVideoThemeDetailActivity> implements Unbinder {
  /**
   * Activity that receives the views; it is null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View errorBackBtnView;

  private View backBtnView;

  private View shootBtnView;

  @UiThread
  public ShortVideoThemeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.contentMask = Utils.findRequiredViewAsType(source, R.id.content_mask, "field 'contentMask'", LoadingLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", RelativeLayout.class);
    // The error back button is needed both as a field and as a click target, so it is found as a
    // plain View first and cast afterwards; the description string goes into the exception if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.error_back_btn, "field 'errorBackBtn' and method 'onViewClicked'");
    target.errorBackBtn = Utils.castView(view, R.id.error_back_btn, "field 'errorBackBtn'", ImageView.class);
    errorBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and shoot buttons get no activity field, only a listener; they share one handler
    // with the error back button, which receives the clicked view to tell the three apart.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoot_btn, "method 'onViewClicked'");
    shootBtnView = view;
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
    // A second unbind finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.title = null;
    target.summary = null;
    target.recycleView = null;
    target.refresh = null;
    target.contentMask = null;
    target.loadMask = null;
    target.bottomBar = null;
    target.errorBackBtn = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity once it is unbound.
    errorBackBtnView.setOnClickListener(null);
    errorBackBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    shootBtnView.setOnClickListener(null);
    shootBtnView = null;

    this.target = null;
  }
}

/*
 * Connects the activity's annotated fields to views in a layout and routes clicks on the web back,
 * forward and reload buttons to onViewClicked. The constructor does all lookups and sets the
 * listeners, and unbind reverses both. The class holds the target and the three clickable views so
 * that unbind can detach them.
 */
package com.ixnevex.cloud.webtv.yunshang.news.adv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class AdvertisementActivity_ViewBinding<T extends AdvertisementActivity> implements Unbinder {
  protected T target;

  private View webBackView;

  private View webForwardView;

  private View webReloadView;

  /**
   * Each lookup fails if no view with that id is present or if the view has the wrong type, so the
   * layout must contain all nine ids.
   */
  @UiThread
  public AdvertisementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webLayout'", LinearLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.web_back, "method 'onViewClicked'");
    webBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the next frame, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_forward, "method 'onViewClicked'");
    webForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_reload, "method 'onViewClicked'");
    webReloadView = view;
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
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.shareBtn = null;
    target.finishBtn = null;
    target.title = null;
    target.webLayout = null;
    target.loadMask = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    webBackView.setOnClickListener(null);
    webBackView = null;
    webForwardView.setOnClickListener(null);
    webForwardView = null;
    webReloadView.setOnClickListener(null);
    webReloadView = null;

    this.target = null;
  }
}

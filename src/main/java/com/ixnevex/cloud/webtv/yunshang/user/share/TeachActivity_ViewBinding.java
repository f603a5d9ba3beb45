/*
 * Connects TeachActivity to its layout by assigning its web view and loading-overlay fields, and
 * routes the back button's debounced clicks to the activity's onClick, which takes no arguments.
 * unbind detaches that listener and clears the references, and may run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class TeachActivity_ViewBinding<T extends TeachActivity> implements Unbinder {
  protected T target;

  private View view2131296441;

  @UiThread
  public TeachActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.load_mask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'load_mask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the share screens, the target method takes no view argument, since only one
        // button is bound here.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if an earlier unbind has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;
    target.load_mask = null;

    view2131296441.setOnClickListener(null);
    view2131296441 = null;

    this.target = null;
  }
}

/*
 * Uses ButterKnife to bind the fragment's tab layout, vertical pager and loading mask from the
 * given source view, and sends search_txt clicks to onViewClicked; unbind clears those fields and
 * the click listener. Each lookup throws if its id is missing, so the layout must define all four
 * ids.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.VerticalTabLayout;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.VerticalViewPager;
import com.weavey.loading.lib.LoadingLayout;

public class SubStreetMainFragment_ViewBinding<T extends SubStreetMainFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the search view's click listener.
   */
  private View view2131297697;

  @UiThread
  public SubStreetMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", VerticalTabLayout.class);
    target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.verticalviewpager, "field 'verticalViewPager'", VerticalViewPager.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.search_txt, "method 'onViewClicked'");
    view2131297697 = view;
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
    // Calling unbind twice throws here, because the last step below nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.verticalViewPager = null;
    target.loadMask = null;

    view2131297697.setOnClickListener(null);
    view2131297697 = null;

    this.target = null;
  }
}

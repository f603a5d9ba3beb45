/*
 * Attaches the short video user center views to ShortVideoUserActivity and detaches them again.
 * The constructor finds ten views by id, each of which must exist and match its field type. It
 * also wires the shoot button to the no-argument onViewClicked through a debounced listener.
 * unbind nulls those fields, clears the shoot button's listener and the target, and throws if
 * called again.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;

public class ShortVideoUserActivity_ViewBinding<T extends ShortVideoUserActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View shootBtnView;

  @UiThread
  public ShortVideoUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", RoundedImageView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", RelativeLayout.class);
    target.userPraise = Utils.findRequiredViewAsType(source, R.id.user_praise, "field 'userPraise'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.tabLayoutBg = Utils.findRequiredViewAsType(source, R.id.tab_bg, "field 'tabLayoutBg'", RelativeLayout.class);
    // Only a listener, with no field, is bound for the shoot button; the activity's onViewClicked
    // takes no view, so the click's view argument is dropped.
    view = Utils.findRequiredView(source, R.id.shoot_btn, "method 'onViewClicked'");
    shootBtnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.userNickname = null;
    target.toolbar = null;
    target.appBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.bottomBar = null;
    target.userPraise = null;
    target.mTitle = null;
    target.tabLayoutBg = null;

    // Clearing the listener stops later clicks from reaching an activity that has been unbound.
    shootBtnView.setOnClickListener(null);
    shootBtnView = null;

    this.target = null;
  }
}

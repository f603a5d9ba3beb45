/*
 * Connects ShortVideoActivity's annotated fields to views found under the given source view. It
 * wires clicks on the avatar, back, search and shoot views to onViewClicked, each through a
 * DebouncingOnClickListener. The clicked views are kept in the view2131... fields so unbind can
 * detach their listeners; unbind then clears the target's fields and may be called only once.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;

public class ShortVideoActivity_ViewBinding<T extends ShortVideoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the avatar view so unbind can remove its click listener; the three fields below do the
   * same for back, search and shoot.
   */
  private View view2131298157;

  private View view2131296442;

  private View view2131297681;

  private View view2131297756;

  @UiThread
  public ShortVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar is both a bound field and a click source, so it is looked up once and then cast
    // to RoundedImageView.
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onViewClicked'");
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
    view2131298157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only bound to fields and get no listener.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoot_btn, "method 'onViewClicked'");
    view2131297756 = view;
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
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userAvatar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.bottomBar = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    view2131298157.setOnClickListener(null);
    view2131298157 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131297756.setOnClickListener(null);
    view2131297756 = null;

    this.target = null;
  }
}

/*
 * Binds the practice home fragment's layout to its fields and its click handler. The constructor
 * looks up twelve views by resource id and assigns them to the target's fields. It then wires
 * seven buttons to the target's onViewClicked and keeps each button in a private field. unbind
 * reverses both steps: it nulls the fragment's view fields, detaches every click listener and
 * drops the target, after which a second unbind fails.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.PersonalViewPager;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeNewHomeFragment_ViewBinding<T extends PracticeNewHomeFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Each of the seven private view fields holds one clicked button so unbind can remove its
   * listener; when a button is added or removed, the constructor and unbind must change together.
   */
  private View view2131296442;

  private View view2131297908;

  private View view2131297722;

  private View view2131297224;

  private View view2131296471;

  private View view2131297228;

  private View view2131297276;

  @UiThread
  public PracticeNewHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the message names the field, so a layout change that drops or retypes one of these views
    // fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.volNumLayout = Utils.findRequiredViewAsType(source, R.id.vol_num_layout, "field 'volNumLayout'", LinearLayout.class);
    target.actNumLayout = Utils.findRequiredViewAsType(source, R.id.act_num_layout, "field 'actNumLayout'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", SimpleBannerView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.flipperLayout = Utils.findRequiredViewAsType(source, R.id.flipper_layout, "field 'flipperLayout'", CardView.class);
    target.navigationRv = Utils.findRequiredViewAsType(source, R.id.navigation_rv, "field 'navigationRv'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PersonalViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    // Buttons are looked up as plain View because only their clicks are used; all seven share
    // onViewClicked, which receives v to tell which one was pressed.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.street_enter_btn, "method 'onViewClicked'");
    view2131297908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_enter_btn, "method 'onViewClicked'");
    view2131297722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.love_enter_btn, "method 'onViewClicked'");
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_enter_btn, "method 'onViewClicked'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_enter_btn, "method 'onViewClicked'");
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once; an override must call this version, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of dereferencing the
    // cleared button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the fragment from holding on to views from a released layout.
    target.title = null;
    target.titleLayout = null;
    target.volNumLayout = null;
    target.actNumLayout = null;
    target.mBanner = null;
    target.viewFlipper = null;
    target.flipperLayout = null;
    target.navigationRv = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.loadMask = null;

    // Removing each listener releases the anonymous listener that captures target, so the views no
    // longer reference the fragment.
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131297908.setOnClickListener(null);
    view2131297908 = null;
    view2131297722.setOnClickListener(null);
    view2131297722 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;

    // Cleared last, so the check above marks this binding as spent.
    this.target = null;
  }
}

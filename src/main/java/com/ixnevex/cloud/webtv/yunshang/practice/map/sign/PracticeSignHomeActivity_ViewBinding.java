/*
 * Binds the sign-in screen's views to the activity's fields and routes its clickable views to one
 * click method, then clears everything in unbind. The constructor looks each id up in source; the
 * sign-in and sign-out rows are bound by two matching blocks of dot, text, time, address, button,
 * tip, area, location and relocate views, followed by the map, its layout, the current-location
 * text, the sign button and the title name. unbind may run at most once, and afterwards the
 * activity holds none of these views.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.map.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * Generic in T so a subclass of PracticeSignHomeActivity can be bound by the same code; target
 * stays non-null from construction until unbind.
 */
public class PracticeSignHomeActivity_ViewBinding<T extends PracticeSignHomeActivity>
    implements Unbinder {
  protected T target;

  /**
   * Each of these eight fields keeps one clickable view only so unbind can remove its listener;
   * the last one holds the back button, which has no activity field.
   */
  private View view2131297792;

  private View view2131297791;

  private View view2131297797;

  private View view2131297806;

  private View view2131297805;

  private View view2131297811;

  private View view2131297786;

  private View view2131296442;

  @UiThread
  public PracticeSignHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from the layout or the view has
    // another type, so a layout change that drops or retypes one of these views fails here instead
    // of surfacing later as a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.signInDot = Utils.findRequiredViewAsType(source, R.id.sign_in_dot, "field 'signInDot'", RoundedImageView.class);
    target.signInTxt = Utils.findRequiredViewAsType(source, R.id.sign_in_txt, "field 'signInTxt'", TextView.class);
    target.signInTime = Utils.findRequiredViewAsType(source, R.id.sign_in_time, "field 'signInTime'", TextView.class);
    target.signInAddress = Utils.findRequiredViewAsType(source, R.id.sign_in_address, "field 'signInAddress'", TextView.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
    // One lookup serves both field and listener: findRequiredView fetches the view, castView
    // checks that it is a TextView for signInBtn, and the same view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.sign_in_btn, "field 'signInBtn' and method 'onViewClicked'");
    target.signInBtn = Utils.castView(view, R.id.sign_in_btn, "field 'signInBtn'", TextView.class);
    view2131297792 = view;
    // The debouncing listener drops a click that follows another before the main thread has
    // re-enabled clicks, so a double tap calls onViewClicked once; the flag is shared by all such
    // listeners, so tapping two different buttons in quick succession also triggers only the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners pass the clicked view to the same onViewClicked, so the activity
        // must tell the buttons apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.signInTip = Utils.findRequiredViewAsType(source, R.id.sign_in_tip, "field 'signInTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_in_area, "field 'signInArea' and method 'onViewClicked'");
    target.signInArea = Utils.castView(view, R.id.sign_in_area, "field 'signInArea'", TextView.class);
    view2131297791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signInLocation = Utils.findRequiredViewAsType(source, R.id.sign_in_location, "field 'signInLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_in_restart_location, "field 'signInRestartLocation' and method 'onViewClicked'");
    target.signInRestartLocation = Utils.castView(view, R.id.sign_in_restart_location, "field 'signInRestartLocation'", TextView.class);
    view2131297797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // indexView is bound as a plain View, so nothing is checked beyond the view existing.
    target.indexView = Utils.findRequiredView(source, R.id.index_view, "field 'indexView'");
    target.signOutDot = Utils.findRequiredViewAsType(source, R.id.sign_out_dot, "field 'signOutDot'", RoundedImageView.class);
    target.signOutTxt = Utils.findRequiredViewAsType(source, R.id.sign_out_txt, "field 'signOutTxt'", TextView.class);
    target.signOutTime = Utils.findRequiredViewAsType(source, R.id.sign_out_time, "field 'signOutTime'", TextView.class);
    target.signOutAddress = Utils.findRequiredViewAsType(source, R.id.sign_out_address, "field 'signOutAddress'", TextView.class);
    // The sign-out row repeats the sign-in pattern with the sign_out ids; its button, area and
    // relocate views are both fields and click sources.
    view = Utils.findRequiredView(source, R.id.sign_out_btn, "field 'signOutBtn' and method 'onViewClicked'");
    target.signOutBtn = Utils.castView(view, R.id.sign_out_btn, "field 'signOutBtn'", TextView.class);
    view2131297806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signOutTip = Utils.findRequiredViewAsType(source, R.id.sign_out_tip, "field 'signOutTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_out_area, "field 'signOutArea' and method 'onViewClicked'");
    target.signOutArea = Utils.castView(view, R.id.sign_out_area, "field 'signOutArea'", TextView.class);
    view2131297805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signOutLocation = Utils.findRequiredViewAsType(source, R.id.sign_out_location, "field 'signOutLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_out_restart_location, "field 'signOutRestartLocation' and method 'onViewClicked'");
    target.signOutRestartLocation = Utils.castView(view, R.id.sign_out_restart_location, "field 'signOutRestartLocation'", TextView.class);
    view2131297811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view is only bound here; no lifecycle call is forwarded to it by this class.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", RelativeLayout.class);
    target.currentLocation = Utils.findRequiredViewAsType(source, R.id.current_location, "field 'currentLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onViewClicked'");
    target.signBtn = Utils.castView(view, R.id.sign_btn, "field 'signBtn'", TextView.class);
    view2131297786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The back button is looked up for its listener only and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442 = view;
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
    // Copying target into a local lets the check and the clearing use one reference.
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing all 29 fields drops the activity's references to the views so they can be collected
    // along with the layout.
    target.title = null;
    target.headIcon = null;
    target.name = null;
    target.date = null;
    target.signInDot = null;
    target.signInTxt = null;
    target.signInTime = null;
    target.signInAddress = null;
    target.divider = null;
    target.signInBtn = null;
    target.signInTip = null;
    target.signInArea = null;
    target.signInLocation = null;
    target.signInRestartLocation = null;
    target.indexView = null;
    target.signOutDot = null;
    target.signOutTxt = null;
    target.signOutTime = null;
    target.signOutAddress = null;
    target.signOutBtn = null;
    target.signOutTip = null;
    target.signOutArea = null;
    target.signOutLocation = null;
    target.signOutRestartLocation = null;
    target.mMapView = null;
    target.mapLayout = null;
    target.currentLocation = null;
    target.signBtn = null;
    target.titleName = null;

    // Each anonymous listener captures target, so removing the listeners from the views stops them
    // from keeping the activity reachable.
    view2131297792.setOnClickListener(null);
    view2131297792 = null;
    view2131297791.setOnClickListener(null);
    view2131297791 = null;
    view2131297797.setOnClickListener(null);
    view2131297797 = null;
    view2131297806.setOnClickListener(null);
    view2131297806 = null;
    view2131297805.setOnClickListener(null);
    view2131297805 = null;
    view2131297811.setOnClickListener(null);
    view2131297811 = null;
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;

    // Clearing target last marks the binding as used, which is what the guard above tests.
    this.target = null;
  }
}

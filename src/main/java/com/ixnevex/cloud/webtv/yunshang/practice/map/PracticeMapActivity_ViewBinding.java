/*
 * Binds the map activity's map view to its mMapView field and routes back-button clicks to
 * onViewClicked, undoing both in unbind.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixnevex.cloud.webtv.yunshang.R;

public class PracticeMapActivity_ViewBinding<T extends PracticeMapActivity> implements Unbinder {
  protected T target;

  private View view2131296442;

  @UiThread
  public PracticeMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or it is not a MapView,
    // so a missing map fails at bind time.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442 = view;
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
    // Copying into a local lets the null check and the field clearing work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mMapView = null;

    view2131296442.setOnClickListener(null);
    view2131296442 = null;

    this.target = null;
  }
}

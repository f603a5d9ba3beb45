/*
 * Connects a PracticeOrderActivity to its inflated layout. The constructor finds each required
 * view under source, stores it in the activity's field and sends clicks on six views to the
 * activity's onViewClicked. unbind reverses this: it clears the activity's fields, detaches the
 * six listeners and drops the target. The constructor is meant to run on the UI thread, and each
 * binding can be unbound only once.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.ninephotolayout.BGASortableNinePhotoLayout;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeOrderActivity_ViewBinding<T extends PracticeOrderActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The clickable views are also held here because upload_btn and cancel_btn have no field on the
   * activity, so unbind could not otherwise reach them to remove their listeners.
   */
  private View view2131298137;

  private View view2131297235;

  private View view2131296424;

  private View view2131296442;

  private View view2131298149;

  private View view2131296540;

  @UiThread
  public PracticeOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails with an error that includes
    // this description.
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
    view2131298137 = view;
    // The debouncing listener ignores another click that arrives before the current one has
    // finished, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same handler, so the activity tells them apart by the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.matter, "field 'matter' and method 'onViewClicked'");
    target.matter = Utils.castView(view, R.id.matter, "field 'matter'", TextView.class);
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are looked up and cast in one step and get no click listener.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.NinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.NinePhotoLayout, "field 'NinePhotoLayout'", BGASortableNinePhotoLayout.class);
    // Upload and cancel are bound only to the click handler, not to any activity field.
    view = Utils.findRequiredView(source, R.id.upload_btn, "method 'onViewClicked'");
    view2131298149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of failing later on the already-cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views of a layout that is being torn
    // down.
    target.type = null;
    target.matter = null;
    target.area = null;
    target.address = null;
    target.phone = null;
    target.content = null;
    target.name = null;
    target.loadMask = null;
    target.backBtn = null;
    target.NinePhotoLayout = null;

    // Listeners are removed before each reference is dropped so the views no longer point back to
    // the activity.
    view2131298137.setOnClickListener(null);
    view2131298137 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131298149.setOnClickListener(null);
    view2131298149 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;

    // The target is cleared last, so a repeated call is caught by the check above.
    this.target = null;
  }
}

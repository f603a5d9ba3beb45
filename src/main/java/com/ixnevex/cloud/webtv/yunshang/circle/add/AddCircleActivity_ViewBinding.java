/*
 * Wires the add-circle screen's views into an AddCircleActivity. The constructor looks up each
 * view by id in the given root, stores it in the activity's fields, and attaches debounced click
 * listeners to six views, all of which call the activity's single onViewClicked with the clicked
 * view. The six clicked views are kept in private fields so unbind can detach their listeners,
 * null the activity's view fields and drop the activity reference. The constructor must run first,
 * and unbind works once; a second call throws.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Typed on T so a subclass of AddCircleActivity can be bound with its own fields; the binding
 * holds target until unbind clears it.
 */
public class AddCircleActivity_ViewBinding<T extends AddCircleActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the next five keep the clicked views so unbind can remove their listeners; the
   * constructor shows which layout id each one holds.
   */
  private View view2131296289;

  private View view2131297413;

  private View view2131296453;

  private View view2131296451;

  private View view2131297818;

  private View view2131297817;

  @UiThread
  public AddCircleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks the id or the view has another type, Butterknife's
    // Utils throws with the quoted field text in the message, so the field is never left null.
    target.mAddCircleContent = Utils.findRequiredViewAsType(source, R.id.add_circle_content, "field 'mAddCircleContent'", EditText.class);
    target.mAddCircleImage = Utils.findRequiredViewAsType(source, R.id.add_circle_image, "field 'mAddCircleImage'", RecyclerView.class);
    // Location is both a field and a click source, so the view is fetched once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.add_circle_location, "field 'mAddCircleLocation' and method 'onViewClicked'");
    target.mAddCircleLocation = Utils.castView(view, R.id.add_circle_location, "field 'mAddCircleLocation'", TextView.class);
    view2131296289 = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap runs onViewClicked
    // once; onViewClicked receives the view itself and must tell the six sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCircleTags = Utils.findRequiredViewAsType(source, R.id.add_circle_tags, "field 'mCircleTags'", TagFlowLayout.class);
    target.mAddVideoLayout = Utils.findRequiredViewAsType(source, R.id.add_video_layout, "field 'mAddVideoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.video_cover_layout, "field 'mVideoYu' and method 'onViewClicked'");
    target.mVideoYu = Utils.castView(view, R.id.video_cover_layout, "field 'mVideoYu'", FrameLayout.class);
    view2131297818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoCover = Utils.findRequiredViewAsType(source, R.id.video_cover_img, "field 'mVideoCover'", ImageView.class);
    target.taglistLayout = Utils.findRequiredViewAsType(source, R.id.taglist_layout, "field 'taglistLayout'", LinearLayout.class);
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.add_circle_content_num, "field 'contentNum'", TextView.class);
    // This view and the three after it only trigger onViewClicked and have no field on the
    // activity, so only the binding keeps them.
    view = Utils.findRequiredView(source, R.id.add_video_img, "method 'onViewClicked'");
    view2131297413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_image_delete, "method 'onViewClicked'");
    view2131297817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_circle_cancel, "method 'onViewClicked'");
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_circle_submit, "method 'onViewClicked'");
    view2131296453 = view;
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
    // A null target marks the bindings as already cleared, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddCircleContent = null;
    target.mAddCircleImage = null;
    target.mAddCircleLocation = null;
    target.mCircleTags = null;
    target.mAddVideoLayout = null;
    target.mVideoYu = null;
    target.mVideoCover = null;
    target.taglistLayout = null;
    target.contentNum = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would keep the activity reachable through the views.
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
    view2131297818.setOnClickListener(null);
    view2131297818 = null;
    view2131297413.setOnClickListener(null);
    view2131297413 = null;
    view2131297817.setOnClickListener(null);
    view2131297817 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;

    this.target = null;
  }
}

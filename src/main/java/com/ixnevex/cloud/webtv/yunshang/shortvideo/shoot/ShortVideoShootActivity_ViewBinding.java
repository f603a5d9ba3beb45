/*
 * Fills the fields of a ShortVideoShootActivity with views from its layout, starting with a
 * texture view, and routes clicks on six views to the activity's onViewClicked. Views that are
 * both fields and click targets are found once, cast for the field and kept uncast here for the
 * listener. unbind reverses every step and throws if called again after it has cleared the target.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.shoot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;

public class ShortVideoShootActivity_ViewBinding<T extends ShortVideoShootActivity> implements Unbinder {
  /**
   * Null once unbind has finished, which the unbind guard relies on.
   */
  protected T target;

  /**
   * Kept only so unbind can reach each clicked view and take its listener off.
   */
  private View view2131297761;

  private View view2131297757;

  private View view2131297762;

  private View view2131296501;

  private View view2131296633;

  private View view2131297760;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong class makes the findRequired
   * calls throw at once, with the quoted field or method named in the message.
   */
  @UiThread
  public ShortVideoShootActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The texture view is looked up and checked against AutoFitTextureView before being stored.
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'mTextureView'", AutoFitTextureView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.shootBtn = Utils.findRequiredViewAsType(source, R.id.shoot_btn, "field 'shootBtn'", RoundedImageView.class);
    target.shootTips = Utils.findRequiredViewAsType(source, R.id.shoot_tips, "field 'shootTips'", TextView.class);
    // The same local view variable is reused for each clickable view in turn. Its value is copied
    // into a dedicated field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.shoot_local, "field 'shootLocal' and method 'onViewClicked'");
    target.shootLocal = Utils.castView(view, R.id.shoot_local, "field 'shootLocal'", TextView.class);
    view2131297761 = view;
    // All listeners forward to one activity method, which switches on the clicked view. Quick
    // repeated taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoot_cancel, "field 'shootCancel' and method 'onViewClicked'");
    target.shootCancel = Utils.castView(view, R.id.shoot_cancel, "field 'shootCancel'", ImageView.class);
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoot_next, "field 'shootNext' and method 'onViewClicked'");
    target.shootNext = Utils.castView(view, R.id.shoot_next, "field 'shootNext'", ImageView.class);
    view2131297762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_switch, "field 'cameraSwitch' and method 'onViewClicked'");
    target.cameraSwitch = Utils.castView(view, R.id.camera_switch, "field 'cameraSwitch'", ImageView.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // close_btn and shoot_layout have no activity field, only a listener.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoot_layout, "method 'onViewClicked'");
    view2131297760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the activity's view fields, then detaches and forgets each stored clickable view.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call is rejected because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mTextureView = null;
    target.progressBar = null;
    target.shootBtn = null;
    target.shootTips = null;
    target.shootLocal = null;
    target.shootCancel = null;
    target.shootNext = null;
    target.cameraSwitch = null;

    // The listener is cleared through the stored reference before that reference is nulled, since
    // nothing else here still points at the view.
    view2131297761.setOnClickListener(null);
    view2131297761 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
    view2131297762.setOnClickListener(null);
    view2131297762 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131297760.setOnClickListener(null);
    view2131297760 = null;

    // Cleared last so the guard above sees a finished unbind.
    this.target = null;
  }
}

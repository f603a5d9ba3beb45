/*
 * Connects ShareFacingtwo to its layout. The constructor looks up five display views and assigns
 * them to the activity's fields. It then attaches a click listener to six buttons, and each one
 * forwards to the activity's single onClick. The buttons are kept in fields so unbind can detach
 * their listeners and drop every reference. unbind may run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class ShareFacingtwo_ViewBinding<T extends ShareFacingtwo> implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of these six fields holds one clickable view from the constructor. They are kept only so
   * unbind can remove each listener.
   */
  private View view2131296441;

  private View view2131297735;

  private View view2131297752;

  private View view2131297748;

  private View view2131297747;

  private View view2131297737;

  @UiThread
  public ShareFacingtwo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type. Layout ids and field declarations must therefore stay in sync.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.describe2 = Utils.findRequiredViewAsType(source, R.id.describe2, "field 'describe2'", TextView.class);
    target.qrimg = Utils.findRequiredViewAsType(source, R.id.qrimg, "field 'qrimg'", ImageView.class);
    target.share_code = Utils.findRequiredViewAsType(source, R.id.share_code, "field 'share_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296441 = view;
    // The debouncing listener ignores clicks that come in quick succession. It then forwards to
    // onClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_circle, "method 'onClick'");
    view2131297735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    view2131297752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    view2131297748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_message, "method 'onClick'");
    view2131297747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_code_copy, "method 'onClick'");
    view2131297737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because the click-view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the view tree be released even if the activity object
    // lives on.
    target.userImg = null;
    target.username = null;
    target.describe2 = null;
    target.qrimg = null;
    target.share_code = null;

    // Removing each listener breaks the reference from that button back to the activity.
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131297735.setOnClickListener(null);
    view2131297735 = null;
    view2131297752.setOnClickListener(null);
    view2131297752 = null;
    view2131297748.setOnClickListener(null);
    view2131297748 = null;
    view2131297747.setOnClickListener(null);
    view2131297747 = null;
    view2131297737.setOnClickListener(null);
    view2131297737 = null;

    this.target = null;
  }
}

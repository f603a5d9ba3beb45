/*
 * Binds the upload screen's submit button, description field, topic views, cover and character
 * counter to a ShortVideoUploadActivity. Clicks on five views go to its onViewClicked. The
 * constructor stores each view on the activity and keeps the clickable ones here so unbind can
 * detach their listeners. unbind reverses both steps, and a second call throws.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.shoot.upload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class ShortVideoUploadActivity_ViewBinding<T extends ShortVideoUploadActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind, so a later unbind can detect that the bindings are already gone.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners. The back button is among them
   * although the activity has no field for it.
   */
  private View view2131296664;

  private View view2131297938;

  private View view2131297943;

  private View view2131296722;

  private View view2131296442;

  /**
   * Runs on the UI thread. A missing id or a view of the wrong type makes the lookup throw
   * immediately, with the quoted field or method named in the message.
   */
  @UiThread
  public ShortVideoUploadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The submit button is found once, cast for the activity field, and kept uncast for the
    // listener.
    View view = Utils.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'onViewClicked'");
    target.commentBtn = Utils.castView(view, R.id.comment_btn, "field 'commentBtn'", Button.class);
    view2131296664 = view;
    // Each listener forwards to the activity's single handler. Quick repeated taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description field and counter are only stored, because the activity attaches its own
    // text watcher to the field.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tag_delete, "field 'tagDelete' and method 'onViewClicked'");
    target.tagDelete = Utils.castView(view, R.id.tag_delete, "field 'tagDelete'", ImageView.class);
    view2131297938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_name, "field 'tagName' and method 'onViewClicked'");
    target.tagName = Utils.castView(view, R.id.tag_name, "field 'tagName'", TextView.class);
    view2131297943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover, "field 'cover' and method 'onViewClicked'");
    target.cover = Utils.castView(view, R.id.cover, "field 'cover'", ImageView.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'contentNum'", TextView.class);
    // back_btn is wired for clicks only, with no activity field.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the six view fields, then detaches and forgets the five clickable views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.commentBtn = null;
    target.content = null;
    target.tagDelete = null;
    target.tagName = null;
    target.cover = null;
    target.contentNum = null;

    // Each listener is removed while the stored reference still exists, because that reference is
    // the only way left to reach the view.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131297938.setOnClickListener(null);
    view2131297938 = null;
    view2131297943.setOnClickListener(null);
    view2131297943 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;

    this.target = null;
  }
}

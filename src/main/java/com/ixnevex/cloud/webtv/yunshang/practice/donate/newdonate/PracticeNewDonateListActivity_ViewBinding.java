/*
 * Connects the donate list activity's three clickable views to its onViewClicked method and
 * disconnects them again in unbind. The constructor looks up each view in source, keeps it in a
 * field and attaches a debouncing listener that forwards the clicked view, so the activity tells
 * the three apart by id; unbind may run at most once.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.donate.newdonate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class PracticeNewDonateListActivity_ViewBinding<T extends PracticeNewDonateListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back button's listener; the two fields below do the same
   * for the two images.
   */
  private View view2131296442;

  private View view2131297020;

  private View view2131297025;

  @UiThread
  public PracticeNewDonateListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_one, "method 'onViewClicked'");
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_two, "method 'onViewClicked'");
    view2131297025 = view;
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
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;

    this.target = null;
  }
}

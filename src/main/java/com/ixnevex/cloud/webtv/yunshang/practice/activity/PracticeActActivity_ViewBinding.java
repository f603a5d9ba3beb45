/*
 * Connects a PracticeActActivity to its layout. The constructor looks up the title TextView and
 * the back and search buttons in source. It keeps the buttons so unbind can detach them and sends
 * both clicks to target.onViewClicked. unbind clears the field, the listeners and the target, and
 * it works only once.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class PracticeActActivity_ViewBinding<T extends PracticeActActivity> implements Unbinder {
  protected T target;

  private View view2131296442;

  private View view2131297681;

  @UiThread
  public PracticeActActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with the given description if the layout lacks the view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442 = view;
    // The debouncing listener drops repeat clicks made in quick succession, so a fast double tap
    // cannot finish or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;

    this.target = null;
  }
}

/*
 * Wires ShortVideoSearchActivity's view fields to views looked up in the given source view, and
 * routes clicks on the confirm/cancel button and the clear control to onViewClicked. Both
 * clickable views are kept in fields so that unbind can detach their listeners, null every bound
 * field and drop the target.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShortVideoSearchActivity_ViewBinding<T extends ShortVideoSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View commitCanelBtnView2131296679;

  private View clearView2131296627;

  @UiThread
  public ShortVideoSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent; the description string names the field and
    // method for that failure message.
    view = Utils.findRequiredView(source, R.id.commit_canel_btn, "field 'commitCanelBtn' and method 'onViewClicked'");
    target.commitCanelBtn = Utils.castView(view, R.id.commit_canel_btn, "field 'commitCanelBtn'", TextView.class);
    commitCanelBtnView2131296679 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on confirm does not start
    // two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.input_edt, "field 'inputEdt'", EditText.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'hotLayout'", LinearLayout.class);
    target.relativeFlowlayout = Utils.findRequiredViewAsType(source, R.id.relative_flowlayout, "field 'relativeFlowlayout'", TagFlowLayout.class);
    target.relativeThemeLayout = Utils.findRequiredViewAsType(source, R.id.relative_theme_layout, "field 'relativeThemeLayout'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.relativeWorks = Utils.findRequiredViewAsType(source, R.id.relative_works, "field 'relativeWorks'", LinearLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    // The clear control has no field on the activity; it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    clearView2131296627 = view;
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
    // Because target is nulled at the end, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.commitCanelBtn = null;
    target.inputEdt = null;
    target.flowLayout = null;
    target.hotLayout = null;
    target.relativeFlowlayout = null;
    target.relativeThemeLayout = null;
    target.recycleView = null;
    target.relativeWorks = null;
    target.loadMask = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbind.
    commitCanelBtnView2131296679.setOnClickListener(null);
    commitCanelBtnView2131296679 = null;
    clearView2131296627.setOnClickListener(null);
    clearView2131296627 = null;

    this.target = null;
  }
}

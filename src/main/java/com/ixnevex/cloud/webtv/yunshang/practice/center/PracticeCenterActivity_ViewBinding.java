/*
 * Wires a PracticeCenterActivity to its layout: the constructor looks up each required view under
 * the source view by id, stores typed references into the activity's fields, and attaches click
 * listeners that all forward to the activity's single onViewClicked(View) handler. The binding
 * keeps its own reference to the activity and to every view that received a listener, and unbind
 * uses exactly that state to undo the wiring. Construction belongs on the UI thread once the
 * layout exists, and unbind may run only once, since a second call throws.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * T lets the same binding serve PracticeCenterActivity or a subclass; fields are assigned directly
 * on target, so in the activity they must not be private.
 */
public class PracticeCenterActivity_ViewBinding<T extends PracticeCenterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that as its
   * already-unbound check.
   */
  protected T target;

  /**
   * Each of the fourteen View fields from here down holds a view that got a click listener, kept
   * only so unbind can detach it; views that are merely read into target fields need no such slot.
   */
  private View headIconView;

  private View volLevelTagView;

  private View scoreActView;

  private View scoreUploadView;

  private View scoreExchangeView;

  private View scoreIntegralView;

  private View backBtnView;

  private View becomeBtnView;

  private View shopBtnView;

  private View scoreServiceTeamView;

  private View rankLayoutView;

  private View actLayoutView;

  private View timeLayoutView;

  private View myOrderView;

  @UiThread
  public PracticeCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description text when the id is absent from source, so a
    // layout missing any of these ids fails here rather than later with a null field. The
    // description names both a field and a method because this view serves both.
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the field description if the
    // layout uses another widget type.
    target.headIcon = Utils.castView(view, R.id.head_icon, "field 'headIcon'", ImageView.class);
    headIconView = view;
    // Every listener in this constructor forwards to the same onViewClicked with the clicked view,
    // so the activity must tell the fourteen sources apart by id. The debouncing base class drops
    // a repeat click that arrives before it re-enables itself, so a quick double tap does not
    // start an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed use findRequiredViewAsType, which does lookup and type check
    // in one call and keeps no extra reference.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.captainTag = Utils.findRequiredViewAsType(source, R.id.captain_tag, "field 'captainTag'", ImageView.class);
    target.volTag = Utils.findRequiredViewAsType(source, R.id.vol_tag, "field 'volTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vol_level_tag, "field 'volLvTag' and method 'onViewClicked'");
    target.volLvTag = Utils.castView(view, R.id.vol_level_tag, "field 'volLvTag'", ImageView.class);
    volLevelTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actNum = Utils.findRequiredViewAsType(source, R.id.act_num, "field 'actNum'", TextView.class);
    target.serviceDuration = Utils.findRequiredViewAsType(source, R.id.service_duration, "field 'serviceDuration'", TextView.class);
    target.scoreRank = Utils.findRequiredViewAsType(source, R.id.score_rank, "field 'scoreRank'", TextView.class);
    target.volInfoLayout = Utils.findRequiredViewAsType(source, R.id.vol_info_layout, "field 'volInfoLayout'", RelativeLayout.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    // Dividers are bound as plain View, so any widget type in the layout is accepted.
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    view = Utils.findRequiredView(source, R.id.score_act, "field 'scoreAct' and method 'onViewClicked'");
    target.scoreAct = Utils.castView(view, R.id.score_act, "field 'scoreAct'", TextView.class);
    scoreActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    view = Utils.findRequiredView(source, R.id.score_upload, "field 'scoreUpload' and method 'onViewClicked'");
    target.scoreUpload = Utils.castView(view, R.id.score_upload, "field 'scoreUpload'", TextView.class);
    scoreUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
    view = Utils.findRequiredView(source, R.id.score_exchange, "field 'scoreExchange' and method 'onViewClicked'");
    target.scoreExchange = Utils.castView(view, R.id.score_exchange, "field 'scoreExchange'", TextView.class);
    scoreExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.divider35 = Utils.findRequiredView(source, R.id.divider35, "field 'divider35'");
    view = Utils.findRequiredView(source, R.id.score_integral, "field 'scoreIntegral' and method 'onViewClicked'");
    target.scoreIntegral = Utils.castView(view, R.id.score_integral, "field 'scoreIntegral'", TextView.class);
    scoreIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scoreYear = Utils.findRequiredViewAsType(source, R.id.score_year, "field 'scoreYear'", TextView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    // From here on the views have no field in the activity, only a click handler; the binding's
    // own field is the only reference unbind can reach.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.become_btn, "method 'onViewClicked'");
    becomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_btn, "method 'onViewClicked'");
    shopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_service_team, "method 'onViewClicked'");
    scoreServiceTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_layout, "method 'onViewClicked'");
    rankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_layout, "method 'onViewClicked'");
    actLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_layout, "method 'onViewClicked'");
    timeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onViewClicked'");
    myOrderView = view;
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
    // A second call fails loudly instead of doing nothing, because the target reference is already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so even if a later step throws, the binding already counts as
    // unbound.
    this.target = null;

    // Any later access to these fields in the activity sees null.
    target.headIcon = null;
    target.name = null;
    target.captainTag = null;
    target.volTag = null;
    target.volLvTag = null;
    target.actNum = null;
    target.serviceDuration = null;
    target.scoreRank = null;
    target.volInfoLayout = null;
    target.score = null;
    target.scoreLayout = null;
    target.bottomLayout = null;
    target.divider1 = null;
    target.scoreAct = null;
    target.divider2 = null;
    target.scoreUpload = null;
    target.divider3 = null;
    target.scoreExchange = null;
    target.divider35 = null;
    target.scoreIntegral = null;
    target.scoreYear = null;
    target.loadMask = null;

    // Each listener captured target, so leaving it on the view would keep the activity reachable
    // from the view tree; removing it and nulling the slot breaks that link for all fourteen
    // views.
    headIconView.setOnClickListener(null);
    headIconView = null;
    volLevelTagView.setOnClickListener(null);
    volLevelTagView = null;
    scoreActView.setOnClickListener(null);
    scoreActView = null;
    scoreUploadView.setOnClickListener(null);
    scoreUploadView = null;
    scoreExchangeView.setOnClickListener(null);
    scoreExchangeView = null;
    scoreIntegralView.setOnClickListener(null);
    scoreIntegralView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    becomeBtnView.setOnClickListener(null);
    becomeBtnView = null;
    shopBtnView.setOnClickListener(null);
    shopBtnView = null;
    scoreServiceTeamView.setOnClickListener(null);
    scoreServiceTeamView = null;
    rankLayoutView.setOnClickListener(null);
    rankLayoutView = null;
    actLayoutView.setOnClickListener(null);
    actLayoutView = null;
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
  }
}

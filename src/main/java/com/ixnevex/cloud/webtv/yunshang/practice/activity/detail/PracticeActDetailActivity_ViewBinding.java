/*
 * Binds PracticeActDetailActivity's view fields and click handlers in the form ButterKnife's
 * Unbinder expects. The constructor looks up each view in source by resource id and assigns it to
 * a field of target. Clickable views get a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and those views are also kept in private fields so unbind can detach the
 * listeners. unbind may run only once: it clears target's view fields and every listener, and a
 * second call throws IllegalStateException.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeActDetailActivity_ViewBinding<T extends PracticeActDetailActivity> implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these private View fields holds a view that has a click listener; five of them (back,
   * share, comment, cover layout, sign-enter) have no field on target, so these are their only
   * references for unbind.
   */
  private View actLikeBtnView;

  private View signPublicView;

  private View signVolunteerView;

  private View uploadPictureView;

  private View backBtnView;

  private View shareBtnView;

  private View commentView;

  private View coverLayoutView;

  private View signEnterBtnView;

  @UiThread
  public PracticeActDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a scratch holder for each clickable view in turn, before that view is stored in
    // its own private field.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.parameter = Utils.findRequiredViewAsType(source, R.id.parameter, "field 'parameter'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webView'", WebView.class);
    target.actAddress = Utils.findRequiredViewAsType(source, R.id.act_address, "field 'actAddress'", TextView.class);
    target.actLove = Utils.findRequiredViewAsType(source, R.id.act_love, "field 'actLove'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.joinNum = Utils.findRequiredViewAsType(source, R.id.join_num, "field 'joinNum'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    // For views that are both a field and a click target, the view is found once, cast into the
    // field, remembered for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.act_like_btn, "field 'actLikeBtn' and method 'onViewClicked'");
    target.actLikeBtn = Utils.castView(view, R.id.act_like_btn, "field 'actLikeBtn'", Button.class);
    actLikeBtnView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double-tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target shares this one handler, which receives the tapped view; target tells
        // the views apart from p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_public, "field 'signPublic' and method 'onViewClicked'");
    target.signPublic = Utils.castView(view, R.id.sign_public, "field 'signPublic'", TextView.class);
    signPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_volunteer, "field 'signVolunteer' and method 'onViewClicked'");
    target.signVolunteer = Utils.castView(view, R.id.sign_volunteer, "field 'signVolunteer'", TextView.class);
    signVolunteerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", CardView.class);
    target.signOffLayout = Utils.findRequiredViewAsType(source, R.id.sign_off_layout, "field 'signOffLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.upload_picture, "field 'uploadPicture' and method 'onViewClicked'");
    target.uploadPicture = Utils.castView(view, R.id.upload_picture, "field 'uploadPicture'", TextView.class);
    uploadPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveCover = Utils.findRequiredViewAsType(source, R.id.live_cover, "field 'liveCover'", RoundedImageView.class);
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'liveLayout'", CardView.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.street, "field 'street'", TextView.class);
    target.personNum = Utils.findRequiredViewAsType(source, R.id.person_num, "field 'personNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.personLayout = Utils.findRequiredViewAsType(source, R.id.person_layout, "field 'personLayout'", CardView.class);
    // Back, share, comment, cover layout and sign-enter are click targets only; nothing is
    // assigned to target for them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onViewClicked'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_layout, "method 'onViewClicked' and method 'onViewClicked'");
    coverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The cover layout runs both handlers in this order: first the overload that takes the
        // view, then the no-argument overload.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_enter_btn, "method 'onViewClicked'");
    signEnterBtnView = view;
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
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this binding no longer holds the activity even while the rest of
    // the cleanup runs.
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.title = null;
    target.cover = null;
    target.subTitle = null;
    target.parameter = null;
    target.webView = null;
    target.actAddress = null;
    target.actLove = null;
    target.endTime = null;
    target.serviceTime = null;
    target.joinNum = null;
    target.tag = null;
    target.actLikeBtn = null;
    target.signPublic = null;
    target.signVolunteer = null;
    target.loadMask = null;
    target.contentLayout = null;
    target.signOffLayout = null;
    target.uploadPicture = null;
    target.liveCover = null;
    target.liveLayout = null;
    target.street = null;
    target.personNum = null;
    target.recyclerView = null;
    target.personLayout = null;

    // Each listener is an inner class that captures target, so removing it lets the view stop
    // referencing the activity; after that the stored view is dropped too.
    actLikeBtnView.setOnClickListener(null);
    actLikeBtnView = null;
    signPublicView.setOnClickListener(null);
    signPublicView = null;
    signVolunteerView.setOnClickListener(null);
    signVolunteerView = null;
    uploadPictureView.setOnClickListener(null);
    uploadPictureView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    coverLayoutView.setOnClickListener(null);
    coverLayoutView = null;
    signEnterBtnView.setOnClickListener(null);
    signEnterBtnView = null;
  }
}

/*
 * Binds the user-center fragment's views from an inflated layout. The constructor looks up each
 * required view by id and casts it into the matching field of the target. For each clickable view
 * it installs a debouncing listener that forwards to the target's single onClick(View), and it
 * keeps that view in a private field. The fragment's onClick must therefore tell the views apart
 * by the View it receives. unbind is meant to be called once after construction: it nulls every
 * target field, detaches each stored listener and drops the target, and a second call throws.
 */
package com.ixnevex.cloud.webtv.yunshang.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qinanyu.bannerview.view.SimpleBannerView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.CircleImageView;

public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the marker that bindings are
   * still live.
   */
  protected T target;

  /**
   * These private view fields exist only so unbind can detach the click listeners; the target
   * keeps its own typed references separately.
   */
  private View headIconView;

  private View btnSigninView;

  private View userMyScoopView;

  private View userScoopFollowView;

  private View userMyCollectionView;

  private View userMyActivityView;

  private View userSettingView;

  private View recommendView;

  private View signinImgView;

  private View commitCodeButtonView;

  private View userMyHomeView;

  private View friendFansView;

  private View messageView;

  private View taskcenterView;

  private View commonproblemView;

  private View putforwardView;

  private View wallerView;

  /**
   * Precondition: source must contain every id looked up below, or the lookup throws, naming the
   * field or method from the description string. Must run on the UI thread, as marked.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable lookup; each result is copied into its private
    // field before the listener is attached, so later lookups can overwrite it safely.
    View view;
    // A clickable view is found as a plain View first and cast second, because the same uncast
    // reference is kept for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onClick'");
    target.headIcon = Utils.castView(view, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
    headIconView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick. Every
    // clickable view here routes to the same target.onClick, with the clicked view passed through
    // as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one call, and no private copy is kept
    // because unbind has no listener to clear for them.
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.gold_exchangerate = Utils.findRequiredViewAsType(source, R.id.gold_exchangerate, "field 'gold_exchangerate'", TextView.class);
    target.gold_coin = Utils.findRequiredViewAsType(source, R.id.gold_coin, "field 'gold_coin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_signin, "field 'btn_signin' and method 'onClick'");
    target.btn_signin = Utils.castView(view, R.id.btn_signin, "field 'btn_signin'", Button.class);
    btnSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_my_scoop, "field 'userMyScoop' and method 'onClick'");
    target.userMyScoop = Utils.castView(view, R.id.user_my_scoop, "field 'userMyScoop'", RelativeLayout.class);
    userMyScoopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_scoop_follow, "field 'userScoopFollow' and method 'onClick'");
    target.userScoopFollow = Utils.castView(view, R.id.user_scoop_follow, "field 'userScoopFollow'", RelativeLayout.class);
    userScoopFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_my_collection, "field 'userMyCollection' and method 'onClick'");
    target.userMyCollection = Utils.castView(view, R.id.user_my_collection, "field 'userMyCollection'", RelativeLayout.class);
    userMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_my_activity, "field 'userMyActivity' and method 'onClick'");
    target.userMyActivity = Utils.castView(view, R.id.user_my_activity, "field 'userMyActivity'", RelativeLayout.class);
    userMyActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_setting, "field 'userSetting' and method 'onClick'");
    target.userSetting = Utils.castView(view, R.id.user_setting, "field 'userSetting'", RelativeLayout.class);
    userSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend, "field 'recommend' and method 'onClick'");
    target.recommend = Utils.castView(view, R.id.recommend, "field 'recommend'", RelativeLayout.class);
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_img, "field 'signin_img' and method 'onClick'");
    target.signin_img = Utils.castView(view, R.id.signin_img, "field 'signin_img'", ImageView.class);
    signinImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The invite-code input is bound as an EditText, so the layout's view at this id must be one.
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", EditText.class);
    // The commit button is cast to TextView rather than Button, so any TextView subclass in the
    // layout satisfies it.
    view = Utils.findRequiredView(source, R.id.commit_code_button, "field 'commitCodeButton' and method 'onClick'");
    target.commitCodeButton = Utils.castView(view, R.id.commit_code_button, "field 'commitCodeButton'", TextView.class);
    commitCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.userMyScoopTxt = Utils.findRequiredViewAsType(source, R.id.user_my_scoop_txt, "field 'userMyScoopTxt'", TextView.class);
    target.userMyFollowTxt = Utils.findRequiredViewAsType(source, R.id.user_my_follow_txt, "field 'userMyFollowTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_my_home, "field 'userMyHome' and method 'onClick'");
    target.userMyHome = Utils.castView(view, R.id.user_my_home, "field 'userMyHome'", RelativeLayout.class);
    userMyHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_fans, "field 'friend_fans' and method 'onClick'");
    target.friend_fans = Utils.castView(view, R.id.friend_fans, "field 'friend_fans'", RelativeLayout.class);
    friendFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkoutNew = Utils.findRequiredViewAsType(source, R.id.checkoutNew, "field 'checkoutNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onClick'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", TextView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.signin_txt = Utils.findRequiredViewAsType(source, R.id.sign_in_text, "field 'signin_txt'", TextView.class);
    target.user_invite_code = Utils.findRequiredViewAsType(source, R.id.user_invite_code, "field 'user_invite_code'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.fengexian = Utils.findRequiredView(source, R.id.fengexian, "field 'fengexian'");
    target.mAdvBanner = Utils.findRequiredViewAsType(source, R.id.adv_banner, "field 'mAdvBanner'", SimpleBannerView.class);
    target.advLayout = Utils.findRequiredViewAsType(source, R.id.adv_layout, "field 'advLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.taskcenter, "field 'taskcenter' and method 'onClick'");
    target.taskcenter = Utils.castView(view, R.id.taskcenter, "field 'taskcenter'", RelativeLayout.class);
    taskcenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Divider bound as a plain View, like fengexian above.
    target.dividerTaskcenter = Utils.findRequiredView(source, R.id.divider_taskcenter, "field 'dividerTaskcenter'");
    view = Utils.findRequiredView(source, R.id.commonproblem, "field 'commonproblem' and method 'onClick'");
    target.commonproblem = Utils.castView(view, R.id.commonproblem, "field 'commonproblem'", RelativeLayout.class);
    commonproblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dividerComprogram = Utils.findRequiredView(source, R.id.divider_comprogram, "field 'dividerComprogram'");
    // The field heshan_layout is bound to the id heshan_number_layout; the field and id names
    // differ.
    target.heshan_layout = Utils.findRequiredViewAsType(source, R.id.heshan_number_layout, "field 'heshan_layout'", LinearLayout.class);
    // Bound for clicks only: the target has no field for this view, so unbind detaches its
    // listener but has no target field to null.
    view = Utils.findRequiredView(source, R.id.putforward, "method 'onClick'");
    putforwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same click-only binding as putforward, with no target field.
    view = Utils.findRequiredView(source, R.id.waller, "method 'onClick'");
    wallerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Order matters: the target fields are cleared first, then the listeners, and the target
   * reference last, so the guard below stays valid throughout.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails fast here instead of calling
    // setOnClickListener on already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields releases the view hierarchy while the fragment object
    // itself may live on.
    target.headIcon = null;
    target.userNickname = null;
    target.gold_exchangerate = null;
    target.gold_coin = null;
    target.btn_signin = null;
    target.userMyScoop = null;
    target.userScoopFollow = null;
    target.userMyCollection = null;
    target.userMyActivity = null;
    target.userSetting = null;
    target.recommend = null;
    target.signin_img = null;
    target.inviteCode = null;
    target.commitCodeButton = null;
    target.scrollview = null;
    target.userMyScoopTxt = null;
    target.userMyFollowTxt = null;
    target.userMyHome = null;
    target.friend_fans = null;
    target.checkoutNew = null;
    target.message = null;
    target.signin_txt = null;
    target.user_invite_code = null;
    target.fengexian = null;
    target.mAdvBanner = null;
    target.advLayout = null;
    target.taskcenter = null;
    target.dividerTaskcenter = null;
    target.commonproblem = null;
    target.dividerComprogram = null;
    target.heshan_layout = null;

    // Removing each listener drops the anonymous listener, which captures target, from the view.
    headIconView.setOnClickListener(null);
    headIconView = null;
    btnSigninView.setOnClickListener(null);
    btnSigninView = null;
    userMyScoopView.setOnClickListener(null);
    userMyScoopView = null;
    userScoopFollowView.setOnClickListener(null);
    userScoopFollowView = null;
    userMyCollectionView.setOnClickListener(null);
    userMyCollectionView = null;
    userMyActivityView.setOnClickListener(null);
    userMyActivityView = null;
    userSettingView.setOnClickListener(null);
    userSettingView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
    signinImgView.setOnClickListener(null);
    signinImgView = null;
    commitCodeButtonView.setOnClickListener(null);
    commitCodeButtonView = null;
    userMyHomeView.setOnClickListener(null);
    userMyHomeView = null;
    friendFansView.setOnClickListener(null);
    friendFansView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    taskcenterView.setOnClickListener(null);
    taskcenterView = null;
    commonproblemView.setOnClickListener(null);
    commonproblemView = null;
    putforwardView.setOnClickListener(null);
    putforwardView = null;
    wallerView.setOnClickListener(null);
    wallerView = null;

    // Cleared last; after this, any further unbind call throws at the guard above.
    this.target = null;
  }
}

/*
 * Connects UserCenterOldFragment to the views of its layout. The constructor looks up each view by
 * resource id inside source and stores it in a field of target. For eleven of those views it also
 * installs a click listener that forwards to target.onClick, and it keeps each of those views in
 * its own field so unbind can remove the listener later. A binding lasts from construction until a
 * single unbind call, which clears the target's view fields, detaches the listeners and drops the
 * target; a second unbind throws.
 */
package com.ixnevex.cloud.webtv.yunshang.user.old;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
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

/**
 * The type parameter lets the constructor write the bound fields on any subclass of
 * UserCenterOldFragment while keeping the target's own static type.
 */
public class UserCenterOldFragment_ViewBinding<T extends UserCenterOldFragment> implements Unbinder {
    /**
     * Set in the constructor and nulled as the last step of unbind, so a null value is how unbind
     * detects that it has already run.
     */
    protected T target;

    /**
     * Each view2131... field holds one view that received a click listener, so unbind can call
     * setOnClickListener(null) on it. Where the target also has a field for that view, both fields
     * point to the same View object.
     */
    private View view2131298159;

    private View view2131298165;

    private View view2131298171;

    private View view2131298161;

    private View view2131298160;

    private View view2131298172;

    private View view2131297554;

    private View view2131296680;

    private View view2131298163;

    private View view2131296930;

    private View view2131298065;

    /**
     * Each required lookup throws IllegalStateException, quoting the field or method text, when
     * the id is absent from source or the view has the wrong class. A layout that lacks any of
     * these views therefore fails here, not later through a null field.
     */
    @UiThread
    public UserCenterOldFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
        target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
        target.userTip = Utils.findRequiredViewAsType(source, R.id.user_tip, "field 'userTip'", TextView.class);
        // Reused for every view that needs both a field and a listener: the untyped lookup feeds
        // castView for the target's field, and the plain View is kept for the listener field.
        View view;
        view = Utils.findRequiredView(source, R.id.user_layout, "field 'userLayout' and method 'onClick'");
        target.userLayout = Utils.castView(view, R.id.user_layout, "field 'userLayout'", RelativeLayout.class);
        view2131298159 = view;
        // Every listener passes the clicked view to the one target.onClick method, so that method
        // has to branch on the view's id to tell the eleven sources apart. The debouncing base
        // class filters rapid repeat clicks before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_my_scoop, "field 'userMyScoop' and method 'onClick'");
        target.userMyScoop = Utils.castView(view, R.id.user_my_scoop, "field 'userMyScoop'", RelativeLayout.class);
        view2131298165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_scoop_follow, "field 'userScoopFollow' and method 'onClick'");
        target.userScoopFollow = Utils.castView(view, R.id.user_scoop_follow, "field 'userScoopFollow'", RelativeLayout.class);
        view2131298171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_my_collection, "field 'userMyCollection' and method 'onClick'");
        target.userMyCollection = Utils.castView(view, R.id.user_my_collection, "field 'userMyCollection'", RelativeLayout.class);
        view2131298161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_my_activity, "field 'userMyActivity' and method 'onClick'");
        target.userMyActivity = Utils.castView(view, R.id.user_my_activity, "field 'userMyActivity'", RelativeLayout.class);
        view2131298160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_setting, "field 'userSetting' and method 'onClick'");
        target.userSetting = Utils.castView(view, R.id.user_setting, "field 'userSetting'", RelativeLayout.class);
        view2131298172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recommend, "field 'recommend' and method 'onClick'");
        target.recommend = Utils.castView(view, R.id.recommend, "field 'recommend'", RelativeLayout.class);
        view2131297554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the button below gets a listener; the EditText is bound as a field only.
        target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.commit_code_button, "field 'commitCodeButton' and method 'onClick'");
        target.commitCodeButton = Utils.castView(view, R.id.commit_code_button, "field 'commitCodeButton'", TextView.class);
        view2131296680 = view;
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
        view2131298163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.friend_fans, "field 'friend_fans' and method 'onClick'");
        target.friend_fans = Utils.castView(view, R.id.friend_fans, "field 'friend_fans'", RelativeLayout.class);
        view2131296930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.checkoutNew = Utils.findRequiredViewAsType(source, R.id.checkoutNew, "field 'checkoutNew'", TextView.class);
        target.user_invite_code = Utils.findRequiredViewAsType(source, R.id.user_invite_code, "field 'user_invite_code'", LinearLayout.class);
        // Bound without a cast, so the fragment's fengexian field only needs to accept a plain
        // View.
        target.fengexian = Utils.findRequiredView(source, R.id.fengexian, "field 'fengexian'");
        target.mAdvBanner = Utils.findRequiredViewAsType(source, R.id.adv_banner, "field 'mAdvBanner'", SimpleBannerView.class);
        target.advLayout = Utils.findRequiredViewAsType(source, R.id.adv_layout, "field 'advLayout'", LinearLayout.class);
        target.heshan_layout = Utils.findRequiredViewAsType(source, R.id.heshan_number_layout, "field 'heshan_layout'", LinearLayout.class);
        // The to_edit view is bound for its click only: the fragment has no field for it, and
        // view2131298065 is its only reference in this class.
        view = Utils.findRequiredView(source, R.id.to_edit, "method 'onClick'");
        view2131298065 = view;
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
        // Because target is nulled at the end of this method, a second call stops here instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the bound fields lets the view tree be collected even while the fragment object
        // lives on.
        target.headIcon = null;
        target.userNickname = null;
        target.userTip = null;
        target.userLayout = null;
        target.userMyScoop = null;
        target.userScoopFollow = null;
        target.userMyCollection = null;
        target.userMyActivity = null;
        target.userSetting = null;
        target.recommend = null;
        target.inviteCode = null;
        target.commitCodeButton = null;
        target.scrollview = null;
        target.userMyScoopTxt = null;
        target.userMyFollowTxt = null;
        target.userMyHome = null;
        target.friend_fans = null;
        target.checkoutNew = null;
        target.user_invite_code = null;
        target.fengexian = null;
        target.mAdvBanner = null;
        target.advLayout = null;
        target.heshan_layout = null;

        // Each anonymous listener captures target, so a view that still held one would keep the
        // fragment reachable through its listener.
        view2131298159.setOnClickListener(null);
        view2131298159 = null;
        view2131298165.setOnClickListener(null);
        view2131298165 = null;
        view2131298171.setOnClickListener(null);
        view2131298171 = null;
        view2131298161.setOnClickListener(null);
        view2131298161 = null;
        view2131298160.setOnClickListener(null);
        view2131298160 = null;
        view2131298172.setOnClickListener(null);
        view2131298172 = null;
        view2131297554.setOnClickListener(null);
        view2131297554 = null;
        view2131296680.setOnClickListener(null);
        view2131296680 = null;
        view2131298163.setOnClickListener(null);
        view2131298163 = null;
        view2131296930.setOnClickListener(null);
        view2131296930 = null;
        view2131298065.setOnClickListener(null);
        view2131298065 = null;

        this.target = null;
    }
}

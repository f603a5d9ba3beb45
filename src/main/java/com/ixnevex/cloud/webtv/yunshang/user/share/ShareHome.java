/*
 * A sharing hub with two tabbed pages, the user's avatar and invitation code, and several buttons.
 * They copy the code, share through several channels, open the face-to-face QR screen or raise a
 * bottom sheet with the same options. After binding, initview sets up the pager and tabs, loads
 * profile values and creates the UserShareUtil. The page buttons and the bottom sheet both use
 * that helper. The bottom sheet is built on first use and reused, and onDestroy tears down both
 * the sheet and the helper.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.user.share.mview.ViewPagerForNS;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.HomeThemeColorUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;

import java.util.ArrayList;

/**
 * 分享中心
 */
@Route(value = "share_Home")
public class ShareHome extends BaseActivity{
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.viewPager)
    ViewPagerForNS viewPager;
    @BindView(R.id.share_code)
    TextView share_code;

    /**
     * Created lazily by showBottomDialog and reused afterwards. It stays null until the invitation
     * button is first pressed.
     */
    private BottomSheetDialog dialog;
    /**
     * Created at the end of initview with the value 50 and no QR view. Every share action on this
     * screen and in the bottom sheet uses it.
     */
    private UserShareUtil shareUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_home);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // The order of pages here sets the order of tabs: the TeachFragment page comes first and
        // the FriendListFragment page second.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(TeachFragment.newInstance(""));
        fragments.add(FriendListFragment.newInstance());
        viewPager.setAdapter(new ShareVPAdapter(getSupportFragmentManager(),fragments));
        // The tab layout builds its tabs from the pager's adapter, so the adapter must be set
        // first.
        tablayout.setViewPager(viewPager);

        tablayout.setTextSelectColor(ContextCompat.getColor(ContextUtilts.getInstance().getmContext(), R.color.global_base_0));
        // Colours are set after setViewPager, once the tabs exist. The bold styling that follows
        // applies only to the first tab's title.
        tablayout.setTextUnselectColor(HomeThemeColorUtil.getTabNormalColor());
        //设置文字加粗
        tablayout.getTitleView(0).getPaint().setFakeBoldText(true);
        String headicon = (String) AppContext.getApp().getConValue("headicon");
        Glide.with(this)
                .load(headicon)
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(R.drawable.comment_head_default)
                        .circleCrop())
                .into(userImg);
        String code = (String) AppContext.getApp().getConValue("code");
        share_code.setText(code);
        shareUtil = new UserShareUtil(this,50,null);
    }

    /**
     * Handles the page buttons by id. share_facinttow opens the route registered by
     * ShareFacingtwo. nowInvitation shows the bottom sheet, which adds a QZ channel that this
     * page's own buttons lack.
     */
    @OnClick({R.id.back, R.id.share_code_copy, R.id.share_circle, R.id.share_wechat, R.id.nowInvitation, R.id.share_qq, R.id.share_message,R.id.share_facinttow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share_code_copy:
                shareUtil.clipBoard();
                break;
            case R.id.share_facinttow:
                RouterManager.router("share_Facingtwo",this);
                break;
            case R.id.share_circle:
                shareUtil.share("Circle");
                break;
            case R.id.share_wechat:
                shareUtil.share("WeiXin");
                break;
            case R.id.share_qq:
                shareUtil.share("QQ");
                break;
            case R.id.share_message:
                shareUtil.sendSMS();
                break;
            case R.id.nowInvitation:
                showBottomDialog();
                break;
        }
    }

    private void showBottomDialog() {
        // The sheet and its listener are built only once. Later calls just show the existing
        // dialog.
        if (dialog == null) {
            dialog = new BottomSheetDialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.share_home_dialoglayout, null);
            // One listener serves every sheet button and dismisses the sheet after any of them.
            // cancle has no case of its own, so pressing it only closes the sheet.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.share_friend_cicle:
                            shareUtil.share("Circle");
                            break;
                        case R.id.share_wechat:
                            shareUtil.share("WeiXin");
                            break;
                        case R.id.share_qq:
                            shareUtil.share("QQ");
                            break;
                        case R.id.share_QZ:
                            shareUtil.share("QZ");
                            break;
                        case R.id.share_message:
                            shareUtil.sendSMS();
                            break;
                        case R.id.share_facingtwo:
                            RouterManager.router("share_Facingtwo",ShareHome.this);
                            break;
                    }
                    // Dismisses only when the sheet is showing, so the call is skipped if it is
                    // already closed.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            };
            view.findViewById(R.id.share_friend_cicle).setOnClickListener(listener);
            view.findViewById(R.id.share_wechat).setOnClickListener(listener);
            view.findViewById(R.id.share_facingtwo).setOnClickListener(listener);
            view.findViewById(R.id.share_message).setOnClickListener(listener);
            view.findViewById(R.id.share_QZ).setOnClickListener(listener);
            view.findViewById(R.id.share_qq).setOnClickListener(listener);
            view.findViewById(R.id.cancle).setOnClickListener(listener);

            dialog.setContentView(view);
        }
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed first, because Android reports a leaked window when
        // an activity is destroyed with a dialog attached.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The helper is released after the dialog is closed, since the dialog's buttons call into
        // the helper.
        shareUtil.onDestroy();
        super.onDestroy();
    }
}

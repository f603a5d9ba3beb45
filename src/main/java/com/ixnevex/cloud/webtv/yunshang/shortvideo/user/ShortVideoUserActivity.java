/*
 * Shows a short video user's profile page: avatar, nickname, like and ranking counts, a two-tab
 * pager of that user's content, and a shoot button that leads to recording. onCreate reads the
 * user name and activity id from the intent, builds the two fragments, sets listeners and asks the
 * presenter for user info. The presenter answers through setUserInfo or setUserError, and only
 * setUserInfo attaches the pager adapter and tab labels. Scrolling the app bar restyles the tabs
 * through a three-state machine held in state. showHideBottombar slides the bottom bar in and out,
 * guarded by bottomBarStatus and isRunning.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.user;

import android.Manifest.permission;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.Toolbar;
import android.text.style.TextAppearanceSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoUserBean;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.user.fragment.ShortVideoUserFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.MPermissionUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.SpanUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频个人中心
 */
@Route(value = "short_video_user")
public class ShortVideoUserActivity extends BaseActivity implements ShortVideoUserCenterContract.ShortVideoUserCenterView {

    @BindView(R.id.head_icon)
    RoundedImageView headIcon;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bottom_bar)
    RelativeLayout bottomBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.user_praise)
    TextView userPraise;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tab_bg)
    RelativeLayout tabLayoutBg;
    /**
     * Two fragments, created once in initView and shared with every Adapter built in setUserInfo.
     */
    private List<Fragment> fragmentList;
    private Adapter fragmentAdapter;
    /**
     * Tab labels, rebuilt in place on each setUserInfo; the adapter holds this same list, so its
     * size must match fragmentList's.
     */
    private List<String> nameList = new ArrayList<>();

    /**
     * Null until the first successful setUserInfo; the collapsed title reads the nickname from it.
     */
    private ShortVideoUserBean mBean;
    private String userName;                                                                            //用户username
    private String activityId;
    private ShortVideoUserCenterPresenter mPresenter;

    /**
     * Whether the bottom bar is shown or slid away; it is set before the animation starts, so a
     * second scroll in the same direction does not move the bar again.
     */
    private enum BottomBarStatus {
        EXPAND, COLLAPSED
    }

    /**
     * Last app bar state seen, so tab colours are reset only when the state changes rather than on
     * every scroll offset.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,                                                                                       //状态1：展开状态
        COLLAPSED,                                                                                      //状态2：折叠关闭状态
        INTERNEDIATE,                                                                                   //状态3：中间状态
    }

    private BottomBarStatus bottomBarStatus = BottomBarStatus.EXPAND;
    /**
     * True while a bottom bar animation runs; showHideBottombar ignores every call in the
     * meantime.
     */
    private boolean isRunning = false;
    private CollapsingToolbarLayoutState state = CollapsingToolbarLayoutState.EXPANDED;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_user);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(this.getResources().getColor(R.color.Transparent));
            //状态栏文字设为深色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            /**透明状态栏*/
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //内容延伸到状态栏下方
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // ORs the fullscreen layout flag into the flags set just above, keeping the light
            // status bar flag instead of replacing it.
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        setSupportActionBar(toolbar);
        // Either extra is null if the caller did not pass it; both are handed to the presenter and
        // fragments unchanged.
        userName = getIntent().getStringExtra("userName");
        activityId = getIntent().getStringExtra("id");

        // The presenter and fragment list must exist before setListener and getUserInfo run, since
        // the callbacks use both.
        mPresenter = new ShortVideoUserCenterPresenter(this);
        initView();
        setListener();

        mPresenter.getUserInfo(userName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar's home button behaves like the back key.
        if (android.R.id.home == i) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        fragmentList = new ArrayList<>();
        // The two pages get the values 4 and 5 from newInstance, in the same order as the labels
        // 作品 and 榜单 added in setUserInfo.
        fragmentList.add(ShortVideoUserFragment.newInstance(activityId, userName, 4));
        fragmentList.add(ShortVideoUserFragment.newInstance(activityId, userName, 5));
    }

    private void setListener() {
        // Tapping the avatar reloads the profile with a loading indicator; this is also the way to
        // retry after setUserError.
        headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSimpleLoading();
                mPresenter.getUserInfo(userName);
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded, and an offset whose absolute value reaches the
                // total scroll range means fully collapsed; anything between is intermediate. With
                // a range of 300, offsets 0, -150 and -300 give expanded, intermediate and
                // collapsed.
                if (verticalOffset == 0) {
                    //完全展开
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                        mTitle.setText("");
                        tabLayout.setIndicatorColor(getResources().getColor(R.color.short_video_blue));
                        tabLayout.setUnderlineColor(getResources().getColor(R.color.short_video_blue));
                        tabLayout.setTextSelectColor(getResources().getColor(R.color.short_video_blue));
                        tabLayout.setTextUnselectColor(getResources().getColor(R.color.short_video_unselect_color));
                        tabLayoutBg.setBackgroundResource(R.color.white);
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //折叠
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                        // Before user info has arrived the title stays as it was last set, because
                        // there is no nickname yet.
                        if (mBean != null) {
                            mTitle.setText(mBean.getNickName());
                        }
                        tabLayout.setIndicatorColor(getResources().getColor(R.color.white));
                        tabLayout.setUnderlineColor(getResources().getColor(R.color.white));
                        tabLayout.setTextSelectColor(getResources().getColor(R.color.white));
                        tabLayout.setTextUnselectColor(getResources().getColor(R.color.white));
                        tabLayoutBg.setBackgroundResource(R.color.short_video_user_collapsed_bg);

                    }
                } else {
                    //中间状态
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        // The intermediate state only clears the title and keeps the tab colours
                        // of the previous state.
                        mTitle.setText("");
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });
    }

    @Override
    public void setUserInfo(ShortVideoUserBean bean) {
        // Ends any loading indicator, such as the one shown after an avatar tap.
        dismissLoading();
        this.mBean = bean;
        userNickname.setText(bean.getNickName());
        Glide.with(this).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default)).into(headIcon);
        // Labels are cleared and re-added so repeated loads keep exactly two entries; with a works
        // count of 12 the first tab reads 作品12.
        nameList.clear();
        nameList.add("作品" + bean.getWorksCount());
        nameList.add("榜单");
        // A new adapter is set on each successful load, so the pager has pages only once user info
        // has arrived.
        viewPager.setAdapter(fragmentAdapter = new Adapter(getSupportFragmentManager(), fragmentList, nameList));
        tabLayout.setViewPager(viewPager);
        SpanUtils spanner = new SpanUtils(ShortVideoUserActivity.this);
        // Numbers and words get separate text styles; with 8 likes, 2 weekly and 1 total ranking
        // the text reads 8次被赞, 2次周榜, 1次总榜, with tabs between the groups.
        spanner.append(bean.getLikeCount() + "")
                .setSpans(new TextAppearanceSpan(ShortVideoUserActivity.this, R.style.short_video_praise_num))
                .append("次被赞" + "\t\t\t").setSpans(new TextAppearanceSpan(ShortVideoUserActivity.this, R.style.short_video_praise_txt))
                .append(bean.getwRankingCount() + "").setSpans(new TextAppearanceSpan(ShortVideoUserActivity.this, R.style.short_video_praise_num))
                .append("次周榜" + "\t\t\t").setSpans(new TextAppearanceSpan(ShortVideoUserActivity.this, R.style.short_video_praise_txt))
                .append(bean.getmRankingCount() + "").setSpans(new TextAppearanceSpan(ShortVideoUserActivity.this, R.style.short_video_praise_num))
                .append("次总榜").setSpans(new TextAppearanceSpan(ShortVideoUserActivity.this, R.style.short_video_praise_txt));
        userPraise.setText(spanner.create());
    }

    @Override
    public void setUserError(String msg) {
        dismissLoading();
        showToast(msg, 4);
        // On failure the avatar falls back to the default image, loaded with the application
        // context.
        Glide.with(getApplicationContext()).load(R.drawable.comment_head_default).into(headIcon);
    }

    /**
     * Reached through the binding class's listener on the shoot button; it takes no view argument.
     */
    @OnClick(R.id.shoot_btn)
    public void onViewClicked() {
        // The config value picks the branch: BEGINNING allows shooting, END reports the activity
        // as over, and any other string reports it as not started.
        String state = (String) AppContext.getApp().getConValue("short_video_state");
        switch (state) {
            case "BEGINNING":
                //拍摄视频
                MPermissionUtils.requestPermissionsResult(this, 1, new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA, permission.RECORD_AUDIO}
                        , new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                //权限通过的操作
                                LoginUtils.checkLogin(ShortVideoUserActivity.this, new LoginUtils.LoginCallBack() {
                                    @Override
                                    public void login(boolean result) {
                                        if (result) {
                                            //登录成功，进入拍摄
                                            if (StringUtils.isMi8()) {
                                                // The activity id is passed to the shoot screen
                                                // under "id"; StringUtils.isMi8 picks between the
                                                // two shoot routes.
                                                Router.build("short_video_shoot2").with("id", activityId).go(ShortVideoUserActivity.this);
                                            } else {
                                                Router.build("short_video_shoot").with("id", activityId).go(ShortVideoUserActivity.this);
                                            }
                                        } else {
                                            // When not logged in or the login has expired, a toast
                                            // is shown and the login screen is opened.
                                            Toasty.normal(ShortVideoUserActivity.this, "尚未登录或登录已失效！").show();
                                            RouterManager.routerLogin(ShortVideoUserActivity.this, 0);
                                        }
                                    }

                                    // Errors from the login check are shown to the user as a toast.
                                    @Override
                                    public void error(String msg) {
                                        showToast(msg, 4);
                                    }
                                });
                            }

                            @Override
                            public void onPermissionDenied() {
                                //权限拒绝的操作
                                MPermissionUtils.showTipsDialog(ShortVideoUserActivity.this);
                            }
                        });
                break;
            case "END": //结束
                showToast("活动已结束！", 4);
                break;
            default:
                //未开始
                showToast("活动未开始！", 4);
                break;
        }

    }

    /**
     * Scroll deltas within ±10 are ignored. A larger positive dy hides the bar by sliding it 70dp
     * down over 300 ms, and a larger negative dy brings it back by the same distance. For example,
     * dy 25 while shown moves it down, and a later dy 25 does nothing because the status is
     * already COLLAPSED.
     */
    public void showHideBottombar(int dy) {
        if (isRunning) {
            return;
        }
        if (dy > 10) {  //向下滑动
            if (bottomBarStatus == BottomBarStatus.EXPAND) {
                bottomBarStatus = BottomBarStatus.COLLAPSED;
                // translationYBy is relative, so the hide and show moves must stay paired at the
                // same 70dp for the bar to return to its starting place.
                ViewCompat.animate(bottomBar).translationYBy(StringUtils.dip2px(this, 70)).setDuration(300).setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        isRunning = true;
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        isRunning = false;
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                    }
                });
            }
        } else if (dy < -10) {//向上滑动
            if (bottomBarStatus == BottomBarStatus.COLLAPSED) {
                bottomBarStatus = BottomBarStatus.EXPAND;
                ViewCompat.animate(bottomBar).translationYBy(-StringUtils.dip2px(this, 70)).setDuration(300).setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        isRunning = true;
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        isRunning = false;
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                    }
                });
            }
        }
    }

    /**
     * Pager adapter over the shared fragment and label lists; getPageTitle needs names to hold at
     * least as many entries as fragmentList.
     */
    class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> names;

        public Adapter(FragmentManager fm, List<Fragment> fragmentList, List<String> names) {
            super(fm);
            this.fragmentList = fragmentList;
            this.names = names;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names.get(position);
        }
    }

}

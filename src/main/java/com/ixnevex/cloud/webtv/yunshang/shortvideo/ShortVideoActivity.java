/*
 * Hosts the short-video section: a four-page tabbed pager, a login-aware avatar, search and shoot
 * buttons, and a bottom bar that slides away on scroll. onCreate binds the views, reads the
 * activity id from the intent, builds the pager and asks the server for the activity's state. That
 * state is kept in the app's shared config under "short_video_state". The shoot button reads it
 * later, so the server reply decides whether shooting is allowed. Login events from the bus
 * refresh the avatar, and page start and end are reported to StatService on resume and pause.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.base.BaseStringBean;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.home.ShortVideoHomeFragment;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.introduction.ShortVideoIntroductionFragment;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.rank.ShortVideoRankFragment;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.theme.ShortVideoThemeFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.MPermissionUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.zhy.http.okhttp.OkHttpUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with the router as "short_video_main"; the "id" extra read in onCreate is handed to
 * every page and route below.
 */
@Route(value = "short_video_main")
public class ShortVideoActivity extends BaseActivity {

    @BindView(R.id.user_avatar)
    RoundedImageView userAvatar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bottom_bar)
    RelativeLayout bottomBar;


    private enum BottomBarStatus {
        EXPAND, COLLAPSED
    }

    /**
     * Tracks which way the bar last moved; starting at EXPAND means the first slide can only be
     * downward.
     */
    private BottomBarStatus bottomBarStatus = BottomBarStatus.EXPAND;
    private String activityId;
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd, so showHideBottombar ignores scrolls
     * while a slide is running.
     */
    boolean isRunning = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video);
        // On API 23 and up the status bar turns white, and the light-status-bar flag darkens its
        // icons so they stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding must follow setContentView and come before initView, which uses userAvatar,
        // viewPager and tabLayout.
        ButterKnife.bind(this);
        //活动状态默认为“已结束”，等待接口返回后更新
        AppContext.getApp().getConfData().put("short_video_state", "END");
        // getStringExtra returns null when the extra is absent; the value is passed unchanged to
        // each fragment, route and the state request.
        activityId = getIntent().getStringExtra("id");
        initView();
        getActivityIsFinsih();
    }

    private void initView() {
        // Paired with the unregister in onDestroy, so login events reach getMessage for the
        // activity's whole life.
        BusFactory.getBus().register(this);
        // The avatar loads only when Hawk holds a "login" entry, with the default head drawable as
        // placeholder and on load error.
        if (Hawk.contains("login")) {
            String headIcon = (String) AppContext.getApp().getConValue("headicon");
            Glide.with(this).load(headIcon).apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default)).into(userAvatar);
        }


        // The four fragments line up by index with the four tab titles below, and each gets the
        // same activityId.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ShortVideoHomeFragment.newInstance(activityId));
        fragmentList.add(ShortVideoThemeFragment.newInstance(activityId));
        fragmentList.add(ShortVideoRankFragment.newInstance(activityId));
        fragmentList.add(ShortVideoIntroductionFragment.newInstance(activityId));
        Adapter adapter = new Adapter(getSupportFragmentManager(), fragmentList, new String[]{"首页", "主题秀", "排行榜", "介绍"});
        viewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every other page within reach from any position, so
        // no page's view is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * All four buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.back_btn, R.id.user_avatar, R.id.search_btn, R.id.shoot_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_avatar:
                // A logged-in user goes to the user page with the stored user name and activity
                // id; otherwise a toast shows and login is opened with 0.
                LoginUtils.checkLogin(ShortVideoActivity.this, new LoginUtils.LoginCallBack() {
                    @Override
                    public void login(boolean isLogin) {
                        if (isLogin) {
                            String name = (String) AppContext.getApp().getConValue("userName");
                            Router.build("short_video_user").with("userName", name).with("id", activityId).go(ShortVideoActivity.this);
                        } else {
                            Toasty.normal(ShortVideoActivity.this, "尚未登录或登录已失效！").show();
                            RouterManager.routerLogin(ShortVideoActivity.this, 0);
                        }
                    }

                    // Errors from the login check are ignored, so nothing happens.
                    @Override
                    public void error(String error) {

                    }
                });
                break;
            case R.id.search_btn:
                Router.build("short_video_search").with("type", "all").with("id", activityId).go(this);
                break;
            case R.id.shoot_btn:
                // The value is whatever getActivityIsFinsih last stored: "BEGINNING" allows
                // shooting, "END" shows the ended toast, and any other value shows the not-started
                // toast.
                String activityIsEnd = (String) AppContext.getApp().getConValue("short_video_state");
                if (activityIsEnd.equals("BEGINNING")) {
                    // Storage, camera and audio must all be granted under request code 1 before
                    // the login check runs; a denial only shows the tips dialog.
                    MPermissionUtils.requestPermissionsResult(this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO}, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            LoginUtils.checkLogin(ShortVideoActivity.this, new LoginUtils.LoginCallBack() {
                                @Override
                                public void login(boolean isLogin) {
                                    if (isLogin) {
                                        // When StringUtils.isMi8() is true the
                                        // "short_video_shoot2" route is used instead of
                                        // "short_video_shoot"; both get the activity id.
                                        if (StringUtils.isMi8()) {
                                            Router.build("short_video_shoot2").with("id", activityId).go(ShortVideoActivity.this);
                                        } else {
                                            Router.build("short_video_shoot").with("id", activityId).go(ShortVideoActivity.this);
                                        }
                                    } else {
                                        Toasty.normal(ShortVideoActivity.this, "尚未登录或登录已失效！").show();
                                        RouterManager.routerLogin(ShortVideoActivity.this, 0);
                                    }
                                }

                                @Override
                                public void error(String error) {

                                }
                            });
                        }

                        @Override
                        public void onPermissionDenied() {
                            MPermissionUtils.showTipsDialog(ShortVideoActivity.this);
                        }
                    });

                } else if (activityIsEnd.equals("END")) {
                    showToast("活动已结束！", 4);
                } else {
                    showToast("活动未开始！", 4);
                }
                break;
        }
    }

    /**
     * Slides the bottom bar 70dp over 300ms: dy above 10 hides it downward, dy below -10 brings it
     * back, and values from -10 to 10 do nothing. For example, dy = 15 while EXPAND sets COLLAPSED
     * and moves the bar down by dip2px(70). A second dy = 15 does nothing, since the state is
     * already COLLAPSED. Because translationYBy is relative, pairing each state with one direction
     * keeps the bar returning to its starting offset.
     */
    public void showHideBottombar(int dy) {
        if (!isRunning) {
            if (dy > 10) {
                if (bottomBarStatus == BottomBarStatus.EXPAND) {
                    bottomBarStatus = BottomBarStatus.COLLAPSED;
                    ViewCompat.animate(bottomBar).translationYBy(StringUtils.dip2px(ShortVideoActivity.this, 70)).setDuration(300).setListener(new ViewPropertyAnimatorListener() {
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
            } else if (dy < -10) {
                // Only a collapsed bar moves back up, undoing the earlier downward shift.
                if (bottomBarStatus == BottomBarStatus.COLLAPSED) {
                    bottomBarStatus = BottomBarStatus.EXPAND;
                    ViewCompat.animate(bottomBar).translationYBy(-StringUtils.dip2px(ShortVideoActivity.this, 70)).setDuration(300).setListener(new ViewPropertyAnimatorListener() {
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
    }


    /**
     * Serves a fixed list of fragments and takes each tab title from names at the same index, so
     * names needs at least as many entries as fragmentList.
     */
    class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private String[] names;

        public Adapter(FragmentManager fm, List<Fragment> fragmentList, String[] names) {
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
            return names[position];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
    }

    /**
     * Runs on the main thread because it touches userAvatar. A login event reloads the avatar from
     * "headicon", and a logout event resets it to the default head drawable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage event) {
        if (event != null) {
            if (event.isLogin()) {
                String url = (String) AppContext.getApp().getConValue("headicon");
                Glide.with(this).load(url).apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default)).into(userAvatar);
            } else {
                userAvatar.setImageResource(R.drawable.comment_head_default);
            }
        }
    }

    /**
     * Sends actId and siteId to the server and stores the reply's data when the code is 200. Any
     * other code, or a network error, stores "END", so shooting stays blocked unless the server
     * reports "BEGINNING". The call is asynchronous, so until it returns the shoot button sees the
     * "END" set in onCreate.
     */
    private void getActivityIsFinsih() {
        OkHttpUtils.get()
                .url("http://api.shortvideo.example/act/isJoin")
                .addParams("actId", activityId)
                .addParams("siteId", "21")
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppContext.getApp().getConfData().put("short_video_state", "END");
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        if (response.getCode() == 200) {
                            AppContext.getApp().getConfData().put("short_video_state", response.getData());
                        } else {
                            AppContext.getApp().getConfData().put("short_video_state", "END");
                        }
                    }
                });
    }

    /**
     * Page timing for "小视频" starts here and ends in onPause, so each visible period is reported
     * once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        StatService.onPageStart(this, "小视频");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(this, "小视频");
    }
}

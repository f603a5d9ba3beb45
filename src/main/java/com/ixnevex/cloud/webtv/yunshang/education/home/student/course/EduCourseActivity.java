/*
 * Shows one course album. It reads the album id, title and cover from the launching intent, then
 * asks the presenter for the album and builds a two-page pager (course list, introduction) when
 * the data arrives. The presenter reports back through setData, setError, subscribeSuccess,
 * cancelSuccess or subscribeError, and those callbacks make every screen change after init. The
 * subscribe button's current icon is the only record of subscription state, and a click chooses
 * subscribe or cancel from it. An event-bus notice triggers a reload, so the activity registers in
 * init and unregisters in onDestroy.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.course.fragment.EduCourseItemFragment;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.course.fragment.EduCourseSummaryFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through the router as "edu_course"; callers supply the "id", "title" and "cover" extras
 * read in init.
 */
@Route(value = {"edu_course"})
public class EduCourseActivity extends NewBaseActivity implements EduCourseContract.EduCourseView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.colleciton)
    ImageButton colleciton;
    @BindView(R.id.cover)
    ImageView mCover;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    // Created in init; every load, reload and subscribe request goes through it.
    private EduCoursePresenter mPresenter;
    // Read once in init and reused by manual reloads, event-bus refreshes and subscribe clicks.
    private String username;
    private int albumId;
    @Override
    protected void setImmersionBar(ImmersionBar immersionBar) {
        immersionBar
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_course;
    }

    @Override
    protected void init() {
        // The spinner stays up until setData or setError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        // Until this registration, refresh events are not delivered; onDestroy removes it.
        BusFactory.getBus().register(this);
        mPresenter = new EduCoursePresenter(this);
        // A missing "id" extra gives 0, which is still sent as the album id.
        albumId = getIntent().getIntExtra("id", 0);
        String name = getIntent().getStringExtra("title");
        String picUrl = getIntent().getStringExtra("cover");
        username = (String) AppContext.getApp().getConValue("userName");
        title.setText(name);
        // Kept disabled until a successful load has set the icon, because onViewClicked reads the
        // icon to pick the action.
        colleciton.setEnabled(false);
        // One default image serves as both placeholder and error image, so a null or broken cover
        // url still shows a cover.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.cover_large_default)
                .placeholder(R.drawable.cover_large_default);
        Glide.with(this).load(picUrl).apply(options).into(mCover);
        // Asynchronous; the result arrives later through one of the view callbacks.
        mPresenter.getData(username, albumId);
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button reads "Loading..." during the retry; setData and setError both reset
                // it to "Tap to retry".
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getData(username, albumId);
            }
        });
    }

    @Override
    public void setData(EduCourseBean result) {
        // Each successful load, including a refresh from the event bus, rebuilds both fragments
        // and a new adapter, replacing the pager content.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        colleciton.setEnabled(true);
        // The server's flag sets the icon that later decides whether a click subscribes or
        // cancels.
        if (result.isSubscribe()) {
            colleciton.setImageResource(R.drawable.edu_course_collect_on);
        } else {
            colleciton.setImageResource(R.drawable.edu_course_collect_off);
        }
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Titles pair with fragments by index: the catalogue title with the course list at 0, the
        // introduction title with the summary at 1.
        names.add("课程目录");
        names.add("课程介绍");
        Fragment courseListFragment = EduCourseItemFragment.newInstance(result.getCourseList());
        Fragment introFragment = EduCourseSummaryFragment.newInstance(result.getInfo());
        fragmentList.add(courseListFragment);
        fragmentList.add(introFragment);
        Adapter adapter = new Adapter(getSupportFragmentManager(), fragmentList, names);
        viewPager.setAdapter(adapter);
        // Bound after the adapter is set, so the tabs read both page titles.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void setError(String error) {
        // Checks run in order: no network wins over any message, then a message containing "暂无"
        // ("none yet") shows the empty-content image, and anything else the error image. The model
        // always passes a non-null message, which the contains check needs; for example
        // "获取出错，请稍后再试！" has no "暂无" and ends in the last branch.
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        if (!NetUtil.isNetworkAvalible(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else if (error.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
            loadMask.setErrorText(error);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(error);
        }
    }

    // Only the icon changes; subscription state is not reloaded, so the icon records it until the
    // next setData.
    @Override
    public void subscribeSuccess(String msg) {
        showToast(msg);
        colleciton.setImageResource(R.drawable.edu_course_collect_on);
    }

    @Override
    public void cancelSuccess(String msg) {
        showToast(msg);
        colleciton.setImageResource(R.drawable.edu_course_collect_off);
    }

    // The icon is left as it was, so the next click repeats the same action.
    @Override
    public void subscribeError(String error) {
        showToast(error);
    }

    // Page count comes from fragmentList and titles from names, so both lists must have the same
    // length.
    class Adapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragmentList;
        private List<String> names;

        Adapter(FragmentManager fm, List<Fragment> fragmentList, List<String> names) {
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

    @OnClick({R.id.back_btn, R.id.colleciton, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.colleciton:
                // The current icon tells whether the album is subscribed
                if (Objects.requireNonNull(colleciton.getDrawable()
                        .getCurrent().getConstantState()).equals(ContextCompat
                        .getDrawable(this, R.drawable.edu_course_collect_off)
                        .getConstantState())) {
                    // The icon shows "off", so this click subscribes; any other icon, including
                    // "on", leads to cancelling.
                    mPresenter.doSubscribe(username, albumId);
                } else {
                    mPresenter.cancelSubscribe(username, albumId);
                }
                break;
            default:
                break;
        }
    }

    // Handled on the main thread because it ends in view updates; any non-null notice reloads the
    // album with the stored user and id.
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void refresh(Event.EduCourseNoticeRefresh refresh) {
        if (refresh != null) {
            mPresenter.getData(username, albumId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the bus stops delivering to this activity once
        // it is destroyed.
        BusFactory.getBus().unregister(this);
    }

}

/*
 * Shows one practice post or station. init sends a type 1 detail request through the presenter,
 * which ends in setDetail filling the name, figures and summary, or in setError showing the error
 * page. A single tab lists the unit's activities. showDetail and showError are static so that
 * SubStreetFragment can reuse them with its own root and load mask. Reload and the error page's
 * back button both work from the streetId kept in a field.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.news.union.town2.Town2ListPagerAdapter;
import com.ixnevex.cloud.webtv.yunshang.practice.activity.PracticeActFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A practice unit's page: its figures, summary and activities, in the team page's layout.
 * Extras: id (instId), streetId, title.
 */
@Route("practice_street_detail")
public class StreetDetailActivity extends NewBaseActivity implements StreetDetailContract.StreetDetailView {

    private AppBarLayout appBar;
    private LoadingLayout loadMask;
    /**
     * Back button inside the error page; it is visible only while an error is displayed.
     */
    private View btnErrorBack;
    private StreetDetailPresenter mPresenter;
    /**
     * Kept so the reload listener repeats the same request that init sent.
     */
    private String streetId;

    @Override
    protected int getContentView() {
        // Reuses the team detail layout; init hides the parts that a unit page does not have.
        return R.layout.activity_practice_team_detail;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {
        appBar = findViewById(R.id.appBar);
        loadMask = findViewById(R.id.load_mask);
        btnErrorBack = findViewById(R.id.btn_error_back);
        // The volunteer list card and the bottom bar belong to the team page, so they stay hidden
        // here.
        findViewById(R.id.volunteer_list_layout).setVisibility(View.GONE);
        findViewById(R.id.bottom_layout).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        // Starts in the loading state; setDetail or setError replaces it when the request returns.
        loadMask.setStatus(LoadingLayout.Loading);
        streetId = getIntent().getStringExtra("streetId");
        List<Fragment> fragmentList = new ArrayList<>();
        // The single activity list gets streetId, type 1 and the id extra; the adapter labels its
        // one page with the single title given below.
        fragmentList.add(PracticeActFragment.newInstance(streetId, 1, getIntent().getStringExtra("id"), ""));
        Town2ListPagerAdapter adapter = new Town2ListPagerAdapter(getSupportFragmentManager(), fragmentList);
        adapter.setData(Collections.singletonList("服务项目"));
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        ((SlidingTabLayout) findViewById(R.id.tabLayout)).setViewPager(viewPager);
        mPresenter = new StreetDetailPresenter(this);
        // Type "1" asks for a post or station by its own id, which is how StreetDetailModel sends
        // it.
        mPresenter.getDetail(streetId, "1");
    }

    @Override
    protected void setListener() {
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(back);
        btnErrorBack.setOnClickListener(back);
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unfolds or folds the summary
                TextView summary = findViewById(R.id.summary);
                // An unlimited summary folds to 2 lines; any other value, including the 2 set
                // here, unfolds to Integer.MAX_VALUE.
                summary.setMaxLines(summary.getMaxLines() == Integer.MAX_VALUE ? 2 : Integer.MAX_VALUE);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shows progress on the retry button; setDetail and showError put the retry text
                // back.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getDetail(streetId, "1");
            }
        });
    }

    /**
     * Folds the page header.
     */
    public void collapsed() {
        appBar.setExpanded(false);
    }

    /**
     * Shows a unit's name, figures and summary in the views of that id under root (this page and the sub-street pages).
     */
    public static void showDetail(View root, PracticeListBean bean) {
        ((TextView) root.findViewById(R.id.name)).setText(bean.getName());
        ((TextView) root.findViewById(R.id.vol_num)).setText("" + bean.getVolNums());
        ((TextView) root.findViewById(R.id.act_times)).setText("" + bean.getActNums());
        ((TextView) root.findViewById(R.id.act_duration)).setText(DateUtils.PracticeServiceTimeFormat(bean.getActTimes()));
        ((TextView) root.findViewById(R.id.score)).setText("" + bean.getScore());
        ((TextView) root.findViewById(R.id.summary)).setText(bean.getSummary());
        // A unit with an empty summary gets no introduction card at all rather than an empty one.
        root.findViewById(R.id.introduction_layout).setVisibility(StringUtils.isEmpty(bean.getSummary()) ? View.GONE : View.VISIBLE);
    }

    /**
     * The error page of a load mask, as the practice screens show it.
     */
    public static void showError(LoadingLayout loadMask, String error) {
        loadMask.setStatus(LoadingLayout.Error);
        // Restores the retry text that the reload listener changed to 加载中...
        loadMask.setReloadButtonText("点击重试~");
        // The network check comes first, so when offline the network message replaces whatever
        // text the model sent.
        if (!NetUtil.isNetworkAvalible(loadMask.getContext())) {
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

    @Override
    public void setDetail(PracticeListBean bean) {
        loadMask.setStatus(LoadingLayout.Success);
        // Undoes the 加载中... text a reload may have set.
        loadMask.setReloadButtonText("点击重试~");
        // Hides the back button that an earlier error made visible.
        btnErrorBack.setVisibility(View.GONE);
        // The decor view serves as root, so showDetail finds its views anywhere in this window.
        showDetail(getWindow().getDecorView(), bean);
    }

    @Override
    public void setError(String error) {
        // The back button is shown along with the error page, so a user can leave without
        // retrying.
        btnErrorBack.setVisibility(View.VISIBLE);
        showError(loadMask, error);
    }
}

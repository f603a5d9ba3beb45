/*
 * Shows a service team. init reads orgId, volId and instId from the intent, adds one activity list
 * tab and requests the team detail. The presenter answers through setDetail, which fills the
 * figures, summary and volunteer count, or through setError, which shows the error page. A
 * volunteer sees no join bar. A non-volunteer's join button checks login first and then routes
 * either to sign-up or to the login page. The volunteer list card opens the volunteer page with
 * the current ids and the shown team name.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.detail;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;
import com.ixnevex.cloud.webtv.yunshang.news.union.town2.Town2ListPagerAdapter;
import com.ixnevex.cloud.webtv.yunshang.practice.activity.PracticeActFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 服务队详情：队伍数据、简介、志愿者入口和队伍的活动。参数：orgId、volId（"0" 或空：不是志愿者）、instId。
 */
@Route("practice_team_detail")
public class PracticeTeamDetailActivity extends NewBaseActivity implements PracticeTeamDetailContract.PracticeTeamDetailView {

    @BindView(R.id.vol_num)
    TextView volNum;
    @BindView(R.id.act_times)
    TextView actTimes;
    @BindView(R.id.act_duration)
    TextView actDuration;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.summary)
    TextView summary;
    @BindView(R.id.introduction_layout)
    CardView introductionLayout;
    @BindView(R.id.volunteer_list)
    TextView volunteerList;
    @BindView(R.id.volunteer_list_layout)
    CardView volunteerListLayout;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.btn_error_back)
    ImageView btnErrorBack;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    private PracticeTeamDetailPresenter mPresenter;
    /**
     * Intent extras kept for reloads, routing and isVolunteer.
     */
    private String orgId, volId, instId;

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_team_detail;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {
        loadMask.setStatus(LoadingLayout.Loading);
        orgId = getIntent().getStringExtra("orgId");
        volId = getIntent().getStringExtra("volId");
        instId = getIntent().getStringExtra("instId");
        // The bottom bar with the join button shows only for a user who is not yet a volunteer.
        bottomLayout.setVisibility(isVolunteer() ? View.GONE : View.VISIBLE);
        List<Fragment> fragmentList = new ArrayList<>();
        // The activity list gets orgId, type 2 and instId, whereas StreetDetailActivity passes
        // type 1 for units.
        fragmentList.add(PracticeActFragment.newInstance(orgId, 2, instId, ""));
        Town2ListPagerAdapter adapter = new Town2ListPagerAdapter(getSupportFragmentManager(), fragmentList);
        adapter.setData(Collections.singletonList("服务项目"));
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        mPresenter = new PracticeTeamDetailPresenter(this);
        mPresenter.getDetail(orgId);
    }

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shows progress on the retry button; setDetail and setError restore 点击重试~.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getDetail(orgId);
            }
        });
    }

    /**
     * True only when volId is non-empty and not "0": null gives false, "0" gives false, "15" gives
     * true.
     */
    private boolean isVolunteer() {
        return StringUtils.isNotEmpty(volId) && !"0".equals(volId);
    }

    /**
     * 收起页面头部
     */
    public void collapsed() {
        appBar.setExpanded(false);
    }

    @OnClick({R.id.volunteer_list_layout, R.id.more, R.id.btn_error_back, R.id.become_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.volunteer_list_layout:
                // The title comes from the name view filled by setDetail; before the detail
                // arrives, it holds whatever the layout shows.
                Router.build("practice_volunteer").with("id", volId).with("orgId", orgId)
                        .with("title", name.getText().toString()).with("isVolunteer", isVolunteer()).go(this);
                break;
            case R.id.more:
                // 展开或收起简介
                summary.setMaxLines(summary.getMaxLines() == Integer.MAX_VALUE ? 2 : Integer.MAX_VALUE);
                break;
            case R.id.btn_error_back:
                finish();
                break;
            case R.id.become_btn:
                // The login check answers through the callback; a logged-in user goes to sign-up
                // with isVolunteer true, the team's orgId as id, and instId.
                LoginUtils.checkLogin(this, new LoginUtils.LoginCallBack() {
                    @Override
                    public void login(boolean isLogin) {
                        if (isLogin) {
                            Router.build("practice_volunteer_sign").with("isVolunteer", true).with("id", orgId)
                                    .with("instId", instId).go(PracticeTeamDetailActivity.this);
                        } else {
                            Toasty.normal(PracticeTeamDetailActivity.this, "尚未登录或登录失效！").show();
                            // After the toast, the login page is opened with 0 as the second
                            // argument.
                            RouterManager.routerLogin(PracticeTeamDetailActivity.this, 0);
                        }
                    }

                    // A failed login check is ignored, with no toast and no navigation.
                    @Override
                    public void error(String msg) {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void setDetail(PracticeTeamBean bean) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        btnErrorBack.setVisibility(View.GONE);
        // The bean's name fills both the toolbar title and the header name, and onViewClicked
        // later reads the header name.
        mTitle.setText(bean.getName());
        name.setText(bean.getName());
        volNum.setText("" + bean.getVolNums());
        actTimes.setText("" + bean.getActNums());
        actDuration.setText(DateUtils.PracticeServiceTimeFormat(bean.getActTimes()));
        // Shows getActScore, whereas the unit page shows getScore.
        score.setText("" + bean.getActScore());
        introductionLayout.setVisibility(StringUtils.isEmpty(bean.getSummary()) ? View.GONE : View.VISIBLE);
        summary.setText(bean.getSummary());
        // For example, getVolNums of 12 gives 服务队志愿者（12人）.
        volunteerList.setText("服务队志愿者（" + bean.getVolNums() + "人）");
    }

    @Override
    public void setError(String error) {
        // The same steps as StreetDetailActivity.showError, written out here: offline first, then
        // a 暂无 text as empty content, otherwise the error image.
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        btnErrorBack.setVisibility(View.VISIBLE);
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
}

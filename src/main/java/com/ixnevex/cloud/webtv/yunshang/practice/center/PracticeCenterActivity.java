/*
 * Personal center for practice volunteers. init reads the extras and decides by status: a passed
 * volunteer (1) sees the volunteer card and score area, and the detail is requested through the
 * presenter, which answers with setInfo or setError. Anyone else sees the become-volunteer footer,
 * filled from the stored nickname and head icon without a request. Clicks route to the score,
 * shop, team, order and rank screens and pass volId, userName and instId along.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerDetailBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;

/**
 * 个人中心：志愿者卡片、服务数据、星级与积分入口。参数：id（volId）、instId、status（1 已通过，2 审核中，其他：不是志愿者）、
 * userName。
 */
@Route("practice_center")
public class PracticeCenterActivity extends NewBaseActivity implements PracticeCenterContract.PracticeCenterView {

    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.captain_tag)
    ImageView captainTag;
    @BindView(R.id.vol_tag)
    ImageView volTag;
    @BindView(R.id.vol_level_tag)
    ImageView volLvTag;
    @BindView(R.id.act_num)
    TextView actNum;
    @BindView(R.id.service_duration)
    TextView serviceDuration;
    @BindView(R.id.score_rank)
    TextView scoreRank;
    @BindView(R.id.vol_info_layout)
    RelativeLayout volInfoLayout;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.score_layout)
    LinearLayout scoreLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.divider1)
    View divider1;
    @BindView(R.id.score_act)
    TextView scoreAct;
    @BindView(R.id.divider2)
    View divider2;
    @BindView(R.id.score_upload)
    TextView scoreUpload;
    @BindView(R.id.divider3)
    View divider3;
    @BindView(R.id.score_exchange)
    TextView scoreExchange;
    @BindView(R.id.divider35)
    View divider35;
    @BindView(R.id.score_integral)
    TextView scoreIntegral;
    @BindView(R.id.score_year)
    TextView scoreYear;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Indexed by the level from StringUtils.getPracticeLevel, so that level has to lie between 0
     * and 5; index 0 is the off icon.
     */
    private static final int[] LEVEL_ICONS = {R.drawable.practice_level_one_off_icon, R.drawable.practice_vol_lv1_icon,
            R.drawable.practice_vol_lv2_icon, R.drawable.practice_vol_lv3_icon, R.drawable.practice_vol_lv4_icon, R.drawable.practice_vol_lv5_icon};

    private PracticeCenterPresenter mPresenter;
    private String volId, instId, userName;
    /**
     * Status extra: 1 passed, 2 under review, any other value not a volunteer; it is 0 when the
     * extra is missing.
     */
    private int status;
    /**
     * Service duration from the last setInfo, passed to the level page; 0 until setInfo runs.
     */
    private int duration;

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_center;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.global_base).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {
        volId = getIntent().getStringExtra("id");
        instId = getIntent().getStringExtra("instId");
        status = getIntent().getIntExtra("status", 0);
        userName = getIntent().getStringExtra("userName");
        mPresenter = new PracticeCenterPresenter(this);
        // Only status 1 counts as a volunteer; status 2 still gets the footer, but become_btn
        // answers with the review notice.
        boolean isVolunteer = status == 1;
        int shown = isVolunteer ? View.VISIBLE : View.GONE;
        volTag.setVisibility(shown);
        volLvTag.setVisibility(shown);
        volInfoLayout.setVisibility(shown);
        scoreLayout.setVisibility(shown);
        bottomLayout.setVisibility(isVolunteer ? View.GONE : View.VISIBLE);
        if (isVolunteer) {
            // Only volunteers wait for setInfo, so only they get the loading mask.
            loadMask.setStatus(LoadingLayout.Loading);
            mPresenter.getInfo(volId);
        } else {
            // Non-volunteers are filled from the app's stored config values, cast to String.
            name.setText((String) AppContext.getApp().getConValue("nickName"));
            loadHead((String) AppContext.getApp().getConValue("headicon"));
        }
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows progress until setInfo or setError sets the retry text back.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getInfo(volId);
            }
        });
    }

    private void loadHead(String url) {
        Glide.with(this).load(url).apply(new RequestOptions().error(R.drawable.comment_head_default)
                .placeholder(R.drawable.comment_head_default)).into(headIcon);
    }

    @OnClick({R.id.head_icon, R.id.vol_level_tag, R.id.score_act, R.id.score_upload, R.id.score_exchange, R.id.score_integral,
            R.id.back_btn, R.id.become_btn, R.id.shop_btn, R.id.score_service_team, R.id.rank_layout, R.id.act_layout,
            R.id.time_layout, R.id.my_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.vol_level_tag:
                // duration is still 0 here if setInfo has not run yet.
                Router.build("practice_level").with("duration", duration).go(this);
                break;
            case R.id.score_act:
                Router.build("practice_score_my_act").with("id", volId).with("userName", userName).go(this);
                break;
            case R.id.score_upload:
                // Opened from the center, the upload is not tied to an activity, so actId is
                // empty.
                Router.build("practice_apply").with("volId", volId).with("userName", userName).with("actId", "").go(this);
                break;
            case R.id.score_exchange:
                Router.build("practice_score_my_shop").with("id", volId).with("userName", userName).go(this);
                break;
            case R.id.score_integral:
                Router.build("practice_score_bill").with("id", volId).with("userName", userName).go(this);
                break;
            case R.id.shop_btn:
                Router.build("practice_score_shop").with("id", volId).with("userName", userName).go(this);
                break;
            case R.id.score_service_team:
                Router.build("practice_team_list").with("id", volId).with("status", status).with("instId", instId).go(this);
                break;
            case R.id.my_order:
                Router.build("practice_order_mine").with("id", volId).with("userName", userName).with("instId", instId).go(this);
                break;
            case R.id.time_layout:
            case R.id.act_layout:
            case R.id.rank_layout:
                // 排行榜：1 服务时长，2 活动次数，3 积分
                int type = view.getId() == R.id.time_layout ? 1 : view.getId() == R.id.act_layout ? 2 : 3;
                // The rank page takes the id as an int parsed from the volId string; for example,
                // time_layout sends type 1.
                Router.build("practice_score_rank").with("id", Integer.parseInt(volId)).with("type", type).go(this);
                break;
            case R.id.become_btn:
                if (status == 2) {
                    showToast("您的志愿者资格审核中，请耐心等待~");
                } else {
                    // Anyone not under review can start the volunteer application; the sign page
                    // gets isVolunteer true and an empty id.
                    Router.build("practice_volunteer_sign").with("isVolunteer", true).with("id", "").with("instId", instId).go(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setInfo(PracticeVolunteerDetailBean bean) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // Duration is stored first because the level icon, the duration text and the level page
        // all come from it.
        duration = bean.getServiceTimes();
        loadHead(bean.getLogo());
        name.setText(bean.getName());
        // For example, a level of 2 picks the second volunteer level icon, at index 2.
        volLvTag.setImageResource(LEVEL_ICONS[StringUtils.getPracticeLevel(duration)]);
        actNum.setText("" + bean.getServiceNums());
        serviceDuration.setText(DateUtils.PracticeServiceTimeFormat(duration));
        // The ranking is shown exactly as the server sends it, with no formatting.
        scoreRank.setText(bean.getRanking());
        score.setText("" + bean.getTotalScore());
    }

    @Override
    public void setError(String error) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        // The network state is checked first, so an offline failure shows the network image
        // whatever message came back.
        if (!NetUtil.isNetworkAvalible(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(error);
        }
    }
}

/*
 * Shows a paged ranking of volunteers by one of three metrics, chosen by the "type" intent extra,
 * under a header row that summarizes the current user's own standing. init builds the header and
 * the list adapter. It picks a header state from the login name and volId, then asks the presenter
 * for the user's detail (only when registered) and for page 1 of the list. The presenter answers
 * through setList, setDetail, setIsVolunteer and setError. The shared page counter links refresh,
 * load-more and setList, and the status field decides what a tap on the header avatar does. Login
 * and refresh events from the event bus also change the header; the activity registers with the
 * bus in init and unregisters in onDestroy.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank.person;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerDetailBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route("practice_score_rank")
public class PracticeScoreRankActivity extends NewBaseActivity implements PracticeScoreRankContract.PracticeScoreRankView {

    @BindView(R.id.back_btn)
    TextView backBtn;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Created in init before any request is made; each presenter call later reports back through
     * the view methods below.
     */
    private PracticeScoreRankPresenter mPresenter;

    RoundedImageView headIcon;
    TextView name, rankNum, actNum, actTime, scoreNum;
    LinearLayout tipLayout, valueLayout;

    /**
     * Also compared with each row's id to highlight the user's own row, and setIsVolunteer
     * overwrites it with the id it fetches.
     */
    private int volId;//志愿者id，0 未注册志愿者，-1 资格审核中
    /**
     * Any value other than 1, 2 or 3 leaves the title at its layout text and sets no value_num or
     * rankNum text.
     */
    private int type;

    /**
     * The CommonAdapter holds this same list, so setList changes it in place and then notifies the
     * wrapper. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<PracticeVolunteerBean> mDataList = new ArrayList<>();
    private HeaderAndFooterWrapper<PracticeVolunteerBean> headerAndFooterWrapper;

    /**
     * The next page to request. Refresh and reload reset it to 1, and setList adds one after every
     * successful page, so load-more asks for whatever the last success left behind.
     */
    private int page = 1;
    private String username;

    private enum Status {
        /**
         * 未登录
         * 未注册志愿者
         * 志愿者资格审核中
         * 正常
         * 获取志愿者详情失败
         * 查询志愿者资格失败
         */
        NOT_LOGIN, NOT_VOL, VOL_JUDGE, NORMAL, ERROR, ERROR1
    }

    /**
     * Read only by the avatar click listener. init replaces this initial value before the listener
     * can fire.
     */
    private Status status = Status.NOT_LOGIN;

    @Override
    protected void setImmersionBar(ImmersionBar immersionBar) {
        immersionBar.fullScreen(true).statusBarDarkFont(false).init();
    }

    @Override
    protected void init() {
        // The mask stays in loading until the first list response reaches setList or setError.
        loadMask.setStatus(LoadingLayout.Loading);
        username = (String) AppContext.getApp().getConValue("userName");
        // Must be registered so the two getMessage handlers receive login and refresh events;
        // onDestroy undoes it.
        BusFactory.getBus().register(this);
        mPresenter = new PracticeScoreRankPresenter(this);
        // A missing extra defaults to 0, which the header treats as a user who has not registered
        // as a volunteer.
        volId = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 1);//1 服务时长排行榜 2活动数量排行榜 3积分排行榜
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        // Inflated with no parent and wrapped as the adapter header at position 0, so data rows
        // start at wrapper position 1.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_practice_rank_header, null);
        headIcon = headerView.findViewById(R.id.head_icon);
        name = headerView.findViewById(R.id.name);
        rankNum = headerView.findViewById(R.id.rank_num);
        actNum = headerView.findViewById(R.id.act_num);
        actTime = headerView.findViewById(R.id.act_time);
        scoreNum = headerView.findViewById(R.id.score_num);
        tipLayout = headerView.findViewById(R.id.tip_layout);
        valueLayout = headerView.findViewById(R.id.value_layout);

        switch (type) {
            case 1:
                backBtn.setText("志愿者服务时长排行");
                break;
            case 2:
                backBtn.setText("志愿者服务项目排行");
                break;
            case 3:
                backBtn.setText("志愿者服务积分排行");
                break;
        }
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(ContextCompat.getDrawable(this, R.drawable.item_news_divider));
        recycleView.addItemDecoration(itemDecoration);

        // The wrapper sits in front of the CommonAdapter to put the user's header above the rows;
        // it is the adapter that setList notifies.
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(new CommonAdapter<PracticeVolunteerBean>(this, R.layout.item_practice_rank, mDataList) {
            @Override
            protected void convert(ViewHolder holder, PracticeVolunteerBean data, int position) {
                holder.setText(R.id.name, data.getName());
                // Picks the shown metric with the same type codes as the title: formatted service
                // time, project count, or total score.
                switch (type) {
                    case 1:
                        holder.setText(R.id.value_num, DateUtils.PracticeServiceTimeFormat(data.getServiceTimes()));
                        break;
                    case 2:
                        holder.setText(R.id.value_num, "" + data.getServiceNums());
                        break;
                    case 3:
                        holder.setText(R.id.value_num, "" + data.getTotalScore());
                        break;
                }

                RoundedImageView roundedImageView = holder.getView(R.id.head_icon);
                Glide.with(PracticeScoreRankActivity.this)
                        .load(data.getLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.comment_head_default)
                                .error(R.drawable.comment_head_default))
                        .into(roundedImageView);

                // position counts the header, so position - 1 is the index in mDataList. For
                // example, the first data row is at position 1, which gives case 0 and the
                // first-place icons. Only the first three rows get medal images.
                switch (position - 1) {
                    case 0:
                        holder.setVisible(R.id.head_tag, true);
                        holder.setVisible(R.id.rank_num, false);
                        holder.setVisible(R.id.rank_num_tag, true);
                        holder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no1_icon);
                        holder.setImageResource(R.id.head_tag, R.drawable.practice_rank_head_one_icon);

                        // Every branch sets the colours and myself_tag in both arms because row
                        // views are recycled. Without the else arm, a row reused from the user's
                        // own row would keep the highlight.
                        if (data.getId() == volId){
                            holder.setTextColorRes(R.id.value_num, R.color.global_base);
                            holder.setVisible(R.id.myself_tag, true);
                            holder.setTextColorRes(R.id.name, R.color.global_base);
                        }else {
                            holder.setTextColorRes(R.id.value_num, R.color.global_black_lv1);
                            holder.setTextColorRes(R.id.name, R.color.global_black_lv1);
                            holder.setVisible(R.id.myself_tag, false);
                        }
                        break;
                    case 1:
                        holder.setVisible(R.id.head_tag, true);
                        holder.setVisible(R.id.rank_num, false);
                        holder.setVisible(R.id.rank_num_tag, true);
                        holder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no2_icon);
                        holder.setImageResource(R.id.head_tag, R.drawable.practice_rank_head_two_icon);

                        if (data.getId() == volId){
                            holder.setTextColorRes(R.id.value_num, R.color.global_base);
                            holder.setVisible(R.id.myself_tag, true);
                            holder.setTextColorRes(R.id.name, R.color.global_base);
                        }else {
                            holder.setTextColorRes(R.id.value_num, R.color.global_black_lv1);
                            holder.setTextColorRes(R.id.name, R.color.global_black_lv1);
                            holder.setVisible(R.id.myself_tag, false);
                        }
                        break;
                    case 2:
                        holder.setVisible(R.id.head_tag, true);
                        holder.setVisible(R.id.rank_num, false);
                        holder.setVisible(R.id.rank_num_tag, true);
                        holder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no3_icon);
                        holder.setImageResource(R.id.head_tag, R.drawable.practice_rank_head_three_icon);

                        if (data.getId() == volId){
                            holder.setTextColorRes(R.id.value_num, R.color.global_base);
                            holder.setVisible(R.id.myself_tag, true);
                            holder.setTextColorRes(R.id.name, R.color.global_base);
                        }else {
                            holder.setTextColorRes(R.id.value_num, R.color.global_black_lv1);
                            holder.setTextColorRes(R.id.name, R.color.global_black_lv1);
                            holder.setVisible(R.id.myself_tag, false);
                        }
                        break;
                    default:
                        // From the fourth row on, the medal images are hidden and a text rank is
                        // shown instead.
                        holder.setVisible(R.id.head_tag, false);
                        holder.setVisible(R.id.rank_num, true);
                        holder.setVisible(R.id.rank_num_tag, false);

                        if (data.getId() == volId){
                            holder.setTextColorRes(R.id.value_num, R.color.global_base);
                            holder.setVisible(R.id.myself_tag, true);
                            holder.setTextColorRes(R.id.name, R.color.global_base);
                            holder.setTextColorRes(R.id.rank_num, R.color.global_base);
                        }else {
                            holder.setTextColorRes(R.id.value_num, R.color.global_black_lv1);
                            holder.setTextColorRes(R.id.name, R.color.global_black_lv1);
                            holder.setTextColorRes(R.id.rank_num, R.color.global_black_lv1);
                            holder.setVisible(R.id.myself_tag, false);
                        }

                        // position already includes the header, so it equals the one-based rank.
                        // The row at list index 3 sits at position 4 and shows "No.4".
                        holder.setText(R.id.rank_num, "No." + position);
                        break;
                }
            }
        });
        headerAndFooterWrapper.addHeaderView(headerView);
        recycleView.setAdapter(headerAndFooterWrapper);

        // The header state comes from the stored login name and volId alone; only the registered
        // case makes a network call.
        if (StringUtils.isEmpty(username)){
            /**
             * 未登录
             */
            status = Status.NOT_LOGIN;
            name.setText("点击登录！");
            tipLayout.setVisibility(View.GONE);
            valueLayout.setVisibility(View.GONE);
            headIcon.setImageResource(R.drawable.comment_head_default);
        }else {
            if (volId == 0) {
                /**
                 * 未注册志愿者
                 */
                status = Status.NOT_VOL;
                tipLayout.setVisibility(View.GONE);
                valueLayout.setVisibility(View.GONE);
                name.setText("点击成为志愿者！");
                headIcon.setImageResource(R.drawable.comment_head_default);
            }else if (volId == -1) {
                /**
                 * 志愿者资格审核中
                 */
                status = Status.VOL_JUDGE;
                tipLayout.setVisibility(View.GONE);
                valueLayout.setVisibility(View.GONE);
                name.setText("您的志愿者资格审核中！");
                headIcon.setImageResource(R.drawable.comment_head_default);
            }else {
                status = Status.NORMAL;
                // Only this case asks for detail; the other states show a fixed prompt, which the
                // avatar click acts on.
                mPresenter.getDetail(volId + "");
            }
        }

        // The ranking list loads whatever the header state is, even for users who are not logged
        // in.
        mPresenter.getList(page + "", type);
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Reload and pull-to-refresh both restart from page 1, and setList then replaces
                // the list rather than appending to it.
                page = 1;
                mPresenter.getList(page + "", type);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getList(page + "", type);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Does not touch page, so it requests the value that the previous setList advanced
                // to.
                mPresenter.getList(page + "", type);
            }
        });

        headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NORMAL has no case, so tapping the avatar does nothing once the user's detail
                // has loaded.
                switch (status) {
                    case NOT_LOGIN:
                        RouterManager.routerLogin(PracticeScoreRankActivity.this, 0);
                        break;

                    case NOT_VOL:
                        Router.build("practice_volunteer_sign")
                                .with("isVolunteer", true)
                                .go(PracticeScoreRankActivity.this);
                        break;

                    case VOL_JUDGE:
                        showToast("您的志愿者资格审核中！");
                        break;

                    case ERROR:
                        // The loading dialog opened here is closed by dismissLoading at the start
                        // of setDetail.
                        showLoading();
                        mPresenter.getDetail(volId + "");
                        break;

                    case ERROR1:
                        // A failed volunteer lookup is retried with the same stored username.
                        mPresenter.getIsVolunteer(username);
                        break;
                }
            }
        });
    }

    /**
     * back_btn doubles as the page title set in init, and tapping it closes the screen.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_score_rank;
    }

    @Override
    public void setList(List<PracticeVolunteerBean> datas, boolean isLoadMore) {
        // Restores the button text that onReload changed while its request was running.
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // Advances on refresh as well as on load-more, so after a refresh page becomes 2, ready
        // for the next load-more.
        page = page + 1;
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // Cleared only for a refresh, so a refresh replaces the rows and load-more appends to
            // them.
            mDataList.clear();
        }
        mDataList.addAll(datas);
        headerAndFooterWrapper.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setDetail(PracticeVolunteerDetailBean bean) {
        // Balances showLoading from the ERROR retry, and is also called after the first request
        // from init.
        dismissLoading();
        // A null bean means the detail request failed; the ERROR status then makes an avatar tap
        // retry it.
        if (bean != null) {
            status = Status.NORMAL;
            Glide.with(this)
                    .load(bean.getLogo())
                    .apply(new RequestOptions()
                            .error(R.drawable.comment_head_default)
                            .placeholder(R.drawable.comment_head_default))
                    .into(headIcon);

            name.setText(bean.getName());
            // The rank shown in the header is chosen to match the list's metric, using the same
            // type codes as the rows.
            switch (type) {
                case 1:
                    rankNum.setText(bean.getRankingByTime());
                    break;
                case 2:
                    rankNum.setText(bean.getRankingByActNum());
                    break;
                case 3:
                    rankNum.setText(bean.getRanking());
                    break;
            }
            actNum.setText("" + bean.getServiceNums());
            actTime.setText(DateUtils.PracticeServiceTimeFormat(bean.getServiceTimes()));
            scoreNum.setText("" + bean.getTotalScore());
            tipLayout.setVisibility(View.VISIBLE);
            valueLayout.setVisibility(View.VISIBLE);
        } else {
            status = Status.ERROR;
            tipLayout.setVisibility(View.GONE);
            valueLayout.setVisibility(View.GONE);
            name.setText("获取志愿者信息失败，点击头像重试！");
            headIcon.setImageResource(R.drawable.comment_head_default);
        }
    }

    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean bean) {
        if (bean != null){
            // Replacing volId makes later row highlighting and the getDetail call below use the id
            // that was just fetched.
            volId = bean.getVolId();
            if (volId == 0) {
                /**
                 * 未注册志愿者
                 */
                status = Status.NOT_VOL;
                name.setText("点击成为志愿者！");
                tipLayout.setVisibility(View.GONE);
                valueLayout.setVisibility(View.GONE);
                headIcon.setImageResource(R.drawable.comment_head_default);
            } else {
                // PASS loads the detail, NOT_VERIFY shows the under-review prompt, and any other
                // status is treated as not yet registered.
                switch (bean.getStatus()) {
                    case "PASS":
                        status = Status.NORMAL;
                        mPresenter.getDetail(volId + "");
                        break;

                    case "NOT_VERIFY":
                        status = Status.VOL_JUDGE;
                        name.setText("您的志愿者资格审核中！");
                        tipLayout.setVisibility(View.GONE);
                        valueLayout.setVisibility(View.GONE);
                        headIcon.setImageResource(R.drawable.comment_head_default);
                        break;

                    default:
                        status = Status.NOT_VOL;
                        name.setText("点击成为志愿者！");
                        tipLayout.setVisibility(View.GONE);
                        valueLayout.setVisibility(View.GONE);
                        headIcon.setImageResource(R.drawable.comment_head_default);
                        break;
                }
            }
        }else {
            // With ERROR1 set, the next avatar tap calls getIsVolunteer again.
            status = Status.ERROR1;
            name.setText("获取志愿者信息失败，点击头像重试！");
            headIcon.setImageResource(R.drawable.comment_head_default);
        }
    }

    @Override
    public void setError(String error, boolean isLoadMore) {
        // A failed load-more only stops the footer; the rows and the mask stay as they are.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // No network takes priority. Otherwise a message containing "暂无" gets the
            // empty-content image and any other message gets the error image, and the server's
            // text is shown either way.
            if (!NetUtil.isNetworkAvalible(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                if (error.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                }
                loadMask.setErrorText(error);
            }
        }
    }

    /**
     * Sets VOL_JUDGE as a holding state until setIsVolunteer replaces it, so a tap in the meantime
     * only shows the review toast. The username is read again because the user has just logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        if (message != null) {
            if (message.isLogin()) {
                status = Status.VOL_JUDGE;
                username = (String) AppContext.getApp().getConValue("userName");
                mPresenter.getIsVolunteer(username);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.PracticeActRefresh message) {
        if (message != null) {
            status = Status.VOL_JUDGE;
            name.setText("您的志愿者资格审核中！");
            headIcon.setImageResource(R.drawable.comment_head_default);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in init so the bus no longer delivers events to a finished
        // activity.
        BusFactory.getBus().unregister(this);
    }
}

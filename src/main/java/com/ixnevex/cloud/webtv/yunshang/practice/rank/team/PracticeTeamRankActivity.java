/*
 * Shows a paged, pull-to-refresh ranking of teams. The type intent extra (1, 2 or 3) picks both
 * the page title and which figure each row displays. Requests go through the presenter with the
 * shared page counter. Results come back through setList or setError, which use the isLoadMore
 * flag to tell a first page from a further page. The counter only advances on success, so refresh
 * and reload reset it to 1 while load-more reuses what setList left. Tapping a row opens the team
 * detail route with the row's id and the ids received in the intent.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank.team;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route("practice_rank_team")
public class PracticeTeamRankActivity extends NewBaseActivity implements PracticeTeamRankContract.PracticeTeamRankView {

    @BindView(R.id.back_btn)
    TextView backBtn;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Backing list shared with the adapter; it is cleared only on a first-page result and appended
     * to otherwise, each time followed by notifyDataSetChanged.
     */
    private List<PracticeTeamBean> mDataList = new ArrayList<>();
    private PracticeTeamRankPresenter mPresenter;
    private CommonAdapter<PracticeTeamBean> commonAdapter;
    private String instId;
    private int type;
    /**
     * Next page to request: starts at 1, is reset to 1 on refresh or reload, and is incremented in
     * setList after each successful response, so after the first load it holds 2 and load-more
     * asks for page 2.
     */
    private int page = 1;
    private int volId;

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_rank_team;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.fullScreen(true).statusBarDarkFont(false).init();
    }

    @Override
    protected void init() {
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter = new PracticeTeamRankPresenter(this);
        // Defaults to 1 when the extra is absent; type is read again by the row binder and sent
        // with every request, so it must be set before the first getList.
        type = getIntent().getIntExtra("type", 1);
        instId = getIntent().getStringExtra("instId");
        // Read from the id extra and only forwarded, as volId, when a row is tapped.
        volId = getIntent().getIntExtra("id", 0);
        switch (type) {
            case 1:
                backBtn.setText("团体服务时长排行");
                break;
            case 2:
                backBtn.setText("团体服务项目排行");
                break;
            case 3:
                backBtn.setText("团体服务积分排行");
                break;
        }
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItem = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItem.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_news_divider));
        recycleView.addItemDecoration(dividerItem);
        commonAdapter = new CommonAdapter<PracticeTeamBean>(this, R.layout.item_practice_rank_team, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final PracticeTeamBean practiceTeamBean, int position) {
                holder.setText(R.id.title, practiceTeamBean.getName());
                // The value column follows type: 1 formats the activity time through DateUtils, 2
                // shows the activity count, 3 shows the score.
                switch (type) {
                    case 1:
                        holder.setText(R.id.value_num, DateUtils.PracticeServiceTimeFormat(practiceTeamBean.getActTimes()));
                        break;
                    case 2:
                        holder.setText(R.id.value_num, practiceTeamBean.getActNums() + "");
                        break;
                    case 3:
                        holder.setText(R.id.value_num, practiceTeamBean.getActScore() + "");
                        break;
                }
                // The first three positions show a medal image and hide the text rank, and later
                // rows do the opposite, e.g. position 3 shows No.4. Each branch sets both views'
                // visibility because row views are recycled and may still carry the other state.
                switch (position) {
                    case 0:
                        holder.setVisible(R.id.rank_num, false);
                        holder.setVisible(R.id.rank_num_tag, true);
                        holder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no1_icon);
                        break;
                    case 1:
                        holder.setVisible(R.id.rank_num, false);
                        holder.setVisible(R.id.rank_num_tag, true);
                        holder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no2_icon);
                        break;
                    case 2:
                        holder.setVisible(R.id.rank_num, false);
                        holder.setVisible(R.id.rank_num_tag, true);
                        holder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no3_icon);
                        break;
                    default:
                        holder.setVisible(R.id.rank_num, true);
                        holder.setVisible(R.id.rank_num_tag, false);
                        holder.setText(R.id.rank_num, "No." + (position + 1));
                        break;
                }
            }

        };
        recycleView.setAdapter(commonAdapter);
        // First load, for page 1; the loading mask stays up until setList or setError changes its
        // status.
        mPresenter.getList(page + "", type);
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                mPresenter.getList(page + "", type);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.getList(page + "", type);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // No reset here: page already points one past the last page received, and a failed
                // load-more leaves it unchanged, so the same page is tried again.
                mPresenter.getList(page + "", type);
            }
        });

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Builds string extras from the tapped row's id and from the volId and instId
                // taken from the intent.
                Router.build("practice_team_detail")
                        .with("orgId", "" + mDataList.get(position).getId())
                        .with("volId", "" + volId)
                        .with("instId", instId)
                        .go(PracticeTeamRankActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void setList(List<PracticeTeamBean> list, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // Counted before the merge so the next load-more asks for the following page; e.g. after a
        // refresh returns page 1, page becomes 2.
        page++;
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // A first-page result replaces the list instead of adding to it, so a refresh does not
            // stack a second copy of the rows.
            mDataList.clear();
        }
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String errorMsg, boolean isLoadMore) {
        // A failed further page only stops the footer animation and keeps the rows already shown;
        // page is not advanced.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // Network state is checked first, so an offline failure always shows the network
            // message instead of the passed-in text.
            if (!NetUtil.isNetworkAvalible(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                // The model's empty-result message contains this marker, so an empty list shows
                // the empty-content image rather than the error image.
                if (errorMsg.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                }
                loadMask.setErrorText(errorMsg);
            }
        }
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows a paged ranking of practice units for the institution id and ranking type passed in the
 * launching intent. Loading goes through the presenter, which calls back setList or setError with
 * a flag saying whether the call was a load-more. The page counter and mDataList are shared by the
 * refresh, reload and load-more listeners and those callbacks. Page 1 always replaces the list,
 * while later pages append to it. Tapping a row routes to a detail screen with the institution id
 * and the tapped unit's id and name.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank.street;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route("practice_rank_inst")
public class PracticeStreetRankActivity extends NewBaseActivity implements PracticeStreetRankContract.PracticeStreetRankView {


    @BindView(R.id.back_btn)
    TextView backBtn;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    /**
     * This is the same list instance the adapter renders, so it is mutated in place and never
     * reassigned.
     */
    private List<PracticeListBean> mDataList = new ArrayList<>();
    private PracticeStreetRankPresenter mPresenter;
    private CommonAdapter<PracticeListBean> commonAdapter;
    private int type;
    private String instId;
    /**
     * Holds the next page to request. It starts at 1, is reset to 1 on refresh or reload, and
     * advances only in setList, so a failed request leaves it unchanged and the next attempt asks
     * for the same page.
     */
    private int page = 1;

    @Override
    protected void setImmersionBar(ImmersionBar immersionBar) {
        immersionBar.fullScreen(true).statusBarDarkFont(false).init();
    }

    @Override
    protected void init() {
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter = new PracticeStreetRankPresenter(this);
        // Defaults to 1 when the intent has no type. The same value later picks both the title and
        // which value column each row shows.
        type = getIntent().getIntExtra("type", 1);
        instId = getIntent().getStringExtra("instId");
        switch (type) {
            case 1:
                backBtn.setText("实践单位服务时长排行");
                break;
            case 2:
                backBtn.setText("实践单位服务项目排行");
                break;
            case 3:
                backBtn.setText("实践单位服务积分排行");
                break;
            default:
                break;
        }
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_news_divider));
        recycleView.addItemDecoration(decoration);

        commonAdapter = new CommonAdapter<PracticeListBean>(this, R.layout.item_practice_rank_street, mDataList) {
            @Override
            protected void convert(ViewHolder viewHolder, PracticeListBean item, int position) {
                viewHolder.setText(R.id.title, item.getName());
                ImageView imageView = viewHolder.getView(R.id.cover);
                Glide.with(PracticeStreetRankActivity.this).load(item.getLogo()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(imageView);

                // The value column depends on the ranking type. Type 1 formats the time through
                // DateUtils, while types 2 and 3 show the raw number as text.
                switch (type) {
                    case 1:
                        viewHolder.setText(R.id.value_num, DateUtils.PracticeServiceTimeFormat(item.getActTimes()));
                        break;
                    case 2:
                        viewHolder.setText(R.id.value_num, item.getActNums() + "");
                        break;
                    case 3:
                        viewHolder.setText(R.id.value_num, item.getScore() + "");
                        break;
                    default:
                        break;
                }

                // Rows 0 to 2 show a medal image and the rest show a text rank; for example,
                // position 3 shows "No.4". Every branch sets both visibilities because row holders
                // are recycled and could otherwise keep the state of an earlier row.
                switch (position) {
                    case 0:
                        viewHolder.setVisible(R.id.rank_num, false);
                        viewHolder.setVisible(R.id.rank_num_tag, true);
                        viewHolder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no1_icon);
                        break;
                    case 1:
                        viewHolder.setVisible(R.id.rank_num, false);
                        viewHolder.setVisible(R.id.rank_num_tag, true);
                        viewHolder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no2_icon);
                        break;
                    case 2:
                        viewHolder.setVisible(R.id.rank_num, false);
                        viewHolder.setVisible(R.id.rank_num_tag, true);
                        viewHolder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no3_icon);
                        break;
                    default:
                        viewHolder.setVisible(R.id.rank_num, true);
                        viewHolder.setVisible(R.id.rank_num_tag, false);
                        viewHolder.setText(R.id.rank_num, "No." + (position + 1));
                        break;
                }
            }
        };

        recycleView.setAdapter(commonAdapter);
        // The first request uses page "1", so the model reports it as a fresh load rather than a
        // load-more.
        mPresenter.getList(instId, page + "", type);
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The label is set back to "点击重试~" in setList, once a load succeeds.
                loadMask.setReloadButtonText("加载中...");
                // Resetting to 1 makes the model treat the response as a fresh load, so the list
                // is replaced and an error shows the full-screen mask.
                page = 1;
                mPresenter.getList(instId, page + "", type);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getList(instId, page + "", type);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is not incremented here; setList advances it only after the request
                // succeeds.
                mPresenter.getList(instId, page + "", type);
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The institution id is passed as "id", and the tapped unit's id as "streetId".
                Router.build("practice_street_detail").with("id", instId).with("streetId", mDataList.get(position).getId() + "")
                        .with("title", mDataList.get(position).getName()).go(PracticeStreetRankActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void setList(List<PracticeListBean> list, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // The counter advances after a fresh load too, so after a refresh it becomes 2 and the
        // next load-more asks for page 2.
        page++;
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // The list is cleared only on a fresh load; a load-more appends the new rows to it.
            mDataList.clear();
        }
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {
        // A load-more failure only stops the footer; the rows already shown stay visible and no
        // mask appears.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // On a fresh-load error, no network shows the network image whatever the message.
            // Otherwise a message containing "暂无", which is the model's empty-result text, shows
            // the empty-content image, and any other message shows the error image.
            if (!NetUtil.isNetworkAvalible(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                if (msg.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(msg);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(msg);
                }
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_rank_team;
    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}

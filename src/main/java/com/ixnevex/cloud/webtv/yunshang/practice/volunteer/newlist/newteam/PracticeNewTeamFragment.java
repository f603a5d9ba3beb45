/*
 * Shows a paged list of teams beneath a fixed header image, fetching pages through
 * PracticeTeamListPresenter and rendering the presenter's callbacks. The view is inflated and
 * bound once, then reused. The first fetch waits until the fragment is both prepared and visible
 * to the user, and runs at most once per fragment. page starts at 1; refresh and reload reset it
 * to 1, each successful page increments it, and load-more requests its current value. The
 * presenter's boolean chooses between replacing the list after a refresh and appending after a
 * load-more.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.newteam;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.Router;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;
import com.ixnevex.cloud.webtv.yunshang.practice.team.list.PracticeTeamListContract;
import com.ixnevex.cloud.webtv.yunshang.practice.team.list.PracticeTeamListPresenter;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.view.ResizableImageView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

public class PracticeNewTeamFragment extends BaseFragment implements PracticeTeamListContract.PracticeTeamListView {

    @BindView(R.id.recycle_view)       RecyclerView      recycleView;
    @BindView(R.id.refresh)            SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)          LoadingLayout     loadMask;

    /**
     * Cached root view; later onCreateView calls return it instead of inflating again, which keeps
     * the bound views and list state.
     */
    private View                                 view;

    /**
     * Set once the views are bound; lazyLoad checks it because setUserVisibleHint can arrive
     * before onCreateView.
     */
    private boolean                              mIsPrepared;
    /**
     * Set on the first load, so later visibility changes do not rebuild the adapter or the
     * listeners.
     */
    private boolean                              mIsInited;

    private CommonAdapter<PracticeTeamBean>      commonAdapter;
    private HeaderAndFooterWrapper<PracticeTeamBean> headerAndFooterWrapper;
    /**
     * Backs the adapter; this same list object is cleared and refilled, never replaced, so the
     * adapter always sees current data.
     */
    private List<PracticeTeamBean>               mDataList = new ArrayList<>();
    private PracticeTeamListPresenter          mPresenter;
    /**
     * Next page to request, sent as a string; "1" makes the presenter treat the result as a
     * refresh.
     */
    private int                                page = 1;
    private String                             instId;
    private String                             volId;

    public void setVolId(String volId) {
        this.volId = volId;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    /**
     * Stores the ids both in fields and in the arguments bundle; onCreateView reads them back from
     * the arguments, so they survive the system recreating the fragment.
     */
    public static PracticeNewTeamFragment newInstance(String instId, String volId) {
        PracticeNewTeamFragment fragment = new PracticeNewTeamFragment();
        fragment.setInstId(instId);
        fragment.setVolId(volId);
        Bundle args = new Bundle();
        args.putString("instId", instId);
        args.putString("volId", volId);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            if (getArguments() != null) {
                instId = getArguments().getString("instId");
                volId = getArguments().getString("volId");
            }
            view = inflater.inflate(R.layout.fragment_practice_team_new, null);
            ButterKnife.bind(this, view);
            mPresenter = new PracticeTeamListPresenter(this);
            mIsPrepared = true;
            // The support Fragment's visible hint defaults to true, so after a plain add this call
            // loads at once; otherwise loading waits for setUserVisibleHint(true).
            lazyLoad();
        }

        return view;
    }

    public void lazyLoad() {
        if (this.getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    private void loadData() {
        // Marked first, so any later visible hint finds the fragment already initialised and skips
        // loading.
        mIsInited = true;
        //为界面设置数据
        initView();
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initView() {

        // Stays in the loading state until setList or setError switches it to success or error.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);

        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        commonAdapter = new CommonAdapter<PracticeTeamBean>(getContext(), R.layout.item_practice_team_new, mDataList) {
            @Override
            protected void convert(ViewHolder holder, PracticeTeamBean item, int position) {
                holder.setText(R.id.title, item.getName());
                holder.setText(R.id.organization, "主管单位：" + item.getStreetName());
                holder.setText(R.id.vol_num, "人数：" + item.getVolNums());
            }
        };

        // The header shifts adapter positions by one.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_practice_act_headview, null);
        ResizableImageView cover = headView.findViewById(R.id.head_cover);
        cover.setImageResource(R.drawable.practice_volunteer_head_icon);

        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(commonAdapter);
        headerAndFooterWrapper.addHeaderView(headView);
        recycleView.setAdapter(headerAndFooterWrapper);

        // The first fetch uses page 1, so its result replaces the list.
        mPresenter.getList(page + "");
    }

    private void setListener() {

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload and pull-to-refresh both restart at page 1, which makes their result
                // replace the list.
                page = 1;
                mPresenter.getList(page + "");
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getList(page + "");
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses page unchanged, because setList has already moved it past the last loaded
                // page, e.g. after pages 1 and 2 it holds 3. A failed request does not advance it,
                // so the next attempt asks for the same page.
                mPresenter.getList(page + "");
            }
        });

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position counts the header view, hence the offset
                Router.build("practice_team_detail")
                        .with("orgId", mDataList.get(position - 1).getId() + "")
                        .with("volId", volId)
                        .with("instId", instId)
                        .go(PracticeNewTeamFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Any success clears an earlier error state. A refresh removes the old items before adding the
     * new ones, while a load-more appends. page is incremented in both cases, e.g. a refresh that
     * returns page 1 leaves page at 2.
     */
    @Override
    public void setList(List<PracticeTeamBean> list, boolean isLoadModel) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadModel) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }

        page++;
        mDataList.addAll(list);
        // The wrapper is notified rather than the inner adapter, so positions account for the
        // header.
        headerAndFooterWrapper.notifyDataSetChanged();
    }

    /**
     * Leaves page unchanged. A load-more failure keeps the current list and only shows a toast,
     * turning an empty-result message (one containing 暂无) into a no-more-teams notice. A refresh
     * failure replaces the content with the error layout. In both cases a missing network
     * connection takes precedence over the message passed in.
     */
    @Override
    public void setError(String message, boolean isLoadModel) {

        if (isLoadModel) {
            refresh.finishLoadMore();

            if (!NetUtil.isNetworkAvalible(getContext())) {
                showToast("网络异常，请检查您的网络！", 4);
            } else if (message.contains("暂无")){
                showToast("暂无更多团队！", 4);
            } else {
                showToast(message, 4);
            }
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkAvalible(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (message.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(message);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(message);
            }
        }
    }

    /**
     * Part of the view contract; this screen ignores volunteer status and search results.
     */
    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean data) {

    }

    @Override
    public void setSearchList(List<PracticeTeamBean> data, boolean isLoadModel) {

    }
}

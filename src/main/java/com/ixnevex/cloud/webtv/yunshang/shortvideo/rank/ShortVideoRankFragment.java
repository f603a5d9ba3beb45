/*
 * Shows a two-column grid of ranked short videos for one activity id, asking
 * ShortVideoRankPresenter for pages with type 2 and getting the results back through setData and
 * setError. The page counter is shared state. Refresh, reload and the retry button reset it to 1,
 * each successful setData advances it, and load-more requests whatever page it currently holds.
 * The first request comes either from lazyLoad, once the fragment is visible and its view exists,
 * or straight from onActivityCreated; mIsInited stops it from going out twice. Tapping an item
 * hands the whole loaded list and the tapped position to the play screen.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.rank;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.ShortVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.view.GridDividerItemDecoration;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShortVideoRankFragment extends BaseFragment implements ShortVideoRankContract.ShortVideoRankView {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    /**
     * Sent as actId with every request. newInstance stores it both directly and in the arguments,
     * and onActivityCreated reads it back from the arguments, which then win over any value given
     * through setActivityId.
     */
    private String activityId;
    /**
     * Next page to request, starting at 1. For example, after the first successful load it is 2,
     * so the next load-more asks for page "2" and the model marks that reply as load-more.
     */
    private int page = 1;
    private ShortVideoRankPresenter mPresenter;
    private List<ShortVideoBean> mDataList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    /**
     * Set once the view and presenter exist, so lazyLoad never calls the presenter before
     * onCreateView has created it.
     */
    private boolean mIsPrepared;
    /**
     * Set by loadData before the request is sent, so lazyLoad and onActivityCreated cannot both
     * send the first request.
     */
    private boolean mIsInited;


    public void setActivityId(String stringChannel) {
        this.activityId = stringChannel;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent, so the root's layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_short_video_rank, null);
        ButterKnife.bind(this, view);
        // The presenter only exists from here on, so every listener and loader that calls it
        // depends on onCreateView having run.
        mPresenter = new ShortVideoRankPresenter(this);
        mIsPrepared = true;
        return view;
    }

    public static ShortVideoRankFragment newInstance(String activityId) {
        ShortVideoRankFragment shortVideoFragment = new ShortVideoRankFragment();
        shortVideoFragment.setActivityId(activityId);
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        shortVideoFragment.setArguments(args);
        return shortVideoFragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            activityId = getArguments().getString("activityId");
        }
        initView();
        setListener();
        lazyLoad();
        // If lazyLoad did not load because the fragment was not yet visible, the data is fetched
        // here anyway; at most one initial request leaves this method.
        if (!mIsInited) {
            loadData();
        }
    }


    /**
     * @Name lazyLoad
     * @Description ViewPager的懒加载请求网络数据
     */
    public void lazyLoad() {
        // Both checks are needed: visibility alone can come before the view and presenter exist.
        if (this.getUserVisibleHint() && mIsPrepared) {
            if (mIsInited) {
                return;
            }
            loadData();
        }
    }

    private void loadData() {
        // Marked before the asynchronous call, so a second lazyLoad that arrives while the request
        // is in flight is ignored.
        mIsInited = true;
        mPresenter.getDataList(2, activityId, page + "");
    }


    private void initView() {
        // The mask stays in its loading state until setData or setError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        // Only load-more is enabled; pull-to-refresh is turned off.
        refresh.setEnableRefresh(false);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleView.addItemDecoration(new GridDividerItemDecoration(4,
                getResources().getColor(R.color.short_video_bg)));
        // The adapter wraps mDataList itself, so setData changes that list in place and notifies
        // instead of replacing the adapter.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<ShortVideoBean>(getContext(), R.layout.item_short_video_home, mDataList) {

            @Override
            protected void convert(ViewHolder holder, ShortVideoBean shortVideoBean, int position) {
                holder.setText(R.id.summary, shortVideoBean.getTitle());
                holder.setText(R.id.user_nickname, shortVideoBean.getUserNickName());
                holder.setText(R.id.hot_value, "" + shortVideoBean.getScore());
                holder.setText(R.id.tagName, shortVideoBean.getTagName());
                final ImageView image = holder.getView(R.id.cover);
                final ImageView rankTag = holder.getView(R.id.rank_tag);
                // Only ranks 1 to 3 set a badge image; other ranks clear rank_tag.
                switch (shortVideoBean.getdRanking()) {
                    case 1:
                        rankTag.setImageResource(R.drawable.short_video_day_rank_top1);
                        break;
                    case 2:
                        rankTag.setImageResource(R.drawable.short_video_day_rank_top2);
                        break;
                    case 3:
                        rankTag.setImageResource(R.drawable.short_video_day_rank_top3);
                        break;
                    default:
                        rankTag.setImageDrawable(null);
                        break;
                }
                Glide.with(getContext()).load(shortVideoBean.getLogo()).apply(new RequestOptions()
                        .placeholder(R.drawable.cover_large_default)
                        .error(R.drawable.cover_large_default)).into(image);
                RoundedImageView user_avatar = holder.getView(R.id.user_avatar);
                Glide.with(getContext()).load(shortVideoBean.getUserLogo()).apply(new RequestOptions()
                        .placeholder(R.drawable.comment_head_default)
                        .error(R.drawable.comment_head_default)).into(user_avatar);
            }
        });
    }


    private void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the model report the reply as not load-more, so setData
                // replaces the list and then moves page to 2.
                page = 1;
                mPresenter.getDataList(2, activityId, page + "");
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is not advanced here, only in setData on success, so a failed load-more
                // asks for the same page again next time.
                mPresenter.getDataList(2, activityId, page + "");
            }
        });

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The label stays as loading text until setData or setError sets it back to the
                // retry text.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                mPresenter.getDataList(2, activityId, page + "");
            }
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Forwards each vertical scroll delta to the host ShortVideoActivity so it can show or
            // hide its bottom bar; the cast requires that activity as host.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ((ShortVideoActivity) getActivity()).showHideBottombar(dy);
            }
        });

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The whole loaded list goes along with the tapped position, the next page number
                // and type 2, the same type this fragment requests with.
                bundle.putSerializable("bean", (Serializable) mDataList);
                Router.build("short_video_play")
                        .with("actId", activityId)
                        .with("list", bundle)
                        .with("position", position)
                        .with("page", page)
                        .with("type", 2)
                        .go(ShortVideoRankFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * The week and total buttons open another rank screen with types 6 and 7, the values
     * ShortVideoRankModel maps to its week and overall ranking endpoints.
     */
    @OnClick({R.id.week_rank, R.id.total_rank, R.id.refresh_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.week_rank:
                Router.build("short_video_rank")
                        .with("type", 6)
                        .with("id", activityId)
                        .go(this);
                break;
            case R.id.total_rank:
                Router.build("short_video_rank")
                        .with("type", 7)
                        .with("id", activityId)
                        .go(this);
                break;
            case R.id.refresh_btn:
                // The retry button starts again from page 1, so the reply replaces rather than
                // extends the list.
                page = 1;
                mPresenter.getDataList(2, activityId, page + "");
                break;
        }
    }

    @Override
    public void setData(List<ShortVideoBean> stringList, boolean isLoadMore) {
        // Restores the retry label that onReload swapped for loading text.
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // The counter advances before the list is updated; after a first-page success it is 2,
        // which the next load-more sends.
        page++;
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // A page-1 result replaces the list, while a load-more result is appended below.
            mDataList.clear();
        }
        mDataList.addAll(stringList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String error, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more only stops the footer; the list and mask keep their current content.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText(error);
            // The image is picked from the message text. The model's network-failure message
            // contains 网络 and its empty-result message contains 暂无; any other message gets the
            // generic error image.
            if (error.contains("网络")) {
                loadMask.setErrorImage(R.drawable.error_network);
            } else if (error.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
            }
        }
    }
}

/*
 * Shows an activity's short videos as a two-column grid that loads page by page. The fragment asks
 * its presenter for a page, and the answer returns through setData or setError with a flag that
 * tells the first page from later ones. The page counter is shared by the refresh, load-more and
 * retry listeners and by setData: it names the next page to request and grows only after a
 * success. Tapping a card opens the player with the loaded list, the tapped position and that next
 * page.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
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

/**
 * The short-video page's "首页" tab: the act's works, newest first, paged.
 */
public class ShortVideoHomeFragment extends BaseFragment implements ShortVideoHomeContract.ShortVideoHomeView {

    private RecyclerView recycleView;
    private SmartRefreshLayout refresh;
    private LoadingLayout loadMask;
    /**
     * Set in newInstance and read again from the arguments in onCreateView, so it survives the
     * fragment being recreated from its Bundle.
     */
    private String activityId;
    /**
     * Next page to request, starting at 1; the model treats any value other than "1" as a
     * load-more.
     */
    private int page = 1;
    private ShortVideoHomePresenter mPresenter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<ShortVideoBean> mDataList = new ArrayList<>();
    private CommonAdapter<ShortVideoBean> commonAdapter;

    public static ShortVideoHomeFragment newInstance(String activityId) {
        ShortVideoHomeFragment fragment = new ShortVideoHomeFragment();
        fragment.activityId = activityId;
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments take precedence over the field set in newInstance, because only the
        // arguments are restored when the system recreates the fragment.
        if (getArguments() != null) {
            activityId = getArguments().getString("activityId");
        }
        View view = inflater.inflate(R.layout.fragment_short_video_home, container, false);
        recycleView = view.findViewById(R.id.recycle_view);
        refresh = view.findViewById(R.id.refresh);
        loadMask = view.findViewById(R.id.load_mask);
        mPresenter = new ShortVideoHomePresenter(this);
        initView();
        setListener();
        // The first request goes out with page 1 while the mask shows Loading, so its answer lands
        // in the first-page branch of setData or setError.
        mPresenter.getDataList(activityId, page + "");
        return view;
    }

    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleView.addItemDecoration(new GridDividerItemDecoration(4, getResources().getColor(R.color.short_video_bg)));
        recycleView.setAdapter(commonAdapter = new CommonAdapter<ShortVideoBean>(getContext(), R.layout.item_short_video_home, mDataList) {
            @Override
            protected void convert(ViewHolder holder, ShortVideoBean bean, int position) {
                holder.setText(R.id.summary, bean.getTitle());
                holder.setText(R.id.user_nickname, bean.getUserNickName());
                holder.setText(R.id.hot_value, bean.getScore() + "");
                holder.setText(R.id.tagName, bean.getTagName());
                // The placeholder and the error image are the same default cover, so a card with a
                // missing or failing logo still shows an image.
                Glide.with(getContext()).load(bean.getLogo()).apply(new RequestOptions()
                        .placeholder(R.drawable.cover_large_default)
                        .error(R.drawable.cover_large_default)).into((ImageView) holder.getView(R.id.cover));
                Glide.with(getContext()).load(bean.getUserLogo()).apply(new RequestOptions()
                        .placeholder(R.drawable.comment_head_default)
                        .error(R.drawable.comment_head_default)).into((ImageView) holder.getView(R.id.user_avatar));
            }
        });
    }

    private void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over at page 1, so the answer replaces the list instead
                // of being appended.
                page = 1;
                mPresenter.getDataList(activityId, page + "");
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: page already holds the next page, because setData increments it
                // after each success; for example, after pages 1 and 2 have loaded it is 3.
                mPresenter.getDataList(activityId, page + "");
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows progress text while the request runs; setData and setError both
                // put back the retry text.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                mPresenter.getDataList(activityId, page + "");
            }
        });
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                ((ShortVideoActivity) getActivity()).showHideBottombar(dy);
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // As the ranking does: the loaded list, the tapped position and the next page; type 1
                // lets the player go on paging this list.
                Bundle bundle = new Bundle();
                // mDataList is an ArrayList, which is Serializable, so the whole loaded list can
                // go into the bundle.
                bundle.putSerializable("bean", (Serializable) mDataList);
                Router.build("short_video_play")
                        .with("actId", activityId)
                        .with("list", bundle)
                        .with("position", position)
                        .with("page", page)
                        .with("type", 1)
                        .go(ShortVideoHomeFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void setData(List<ShortVideoBean> dataList, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // The increment happens before the branch. After a refresh resets page to 1, a success
        // leaves it at 2, ready for the next load-more. A failure never increments it, so a retry
        // asks for the same page.
        page++;
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // Only a first-page answer clears the list, so a refresh replaces the contents while a
            // load-more keeps them and appends below.
            mDataList.clear();
        }
        mDataList.addAll(dataList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String error, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more only closes the footer and leaves the list and page unchanged; the
        // error mask appears only when a first page fails.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText(error);
            // The image is chosen by the message text. The model's network-failure message
            // contains 网络, its empty-result message contains 暂无, and any other message gets the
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

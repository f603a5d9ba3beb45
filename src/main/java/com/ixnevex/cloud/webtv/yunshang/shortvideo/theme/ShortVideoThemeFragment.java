/*
 * Shows an activity's themes as a pull-to-refresh list and opens a theme's detail page when one is
 * tapped. onCreateView builds the views, creates a ShortVideoThemePresenter bound to this fragment
 * and asks for the list. The first load, a pull-down and a reload from the error page all call the
 * same getThemeList. The presenter answers through setThemeList or setError, which end the refresh
 * and switch the loading mask.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.theme;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoThemeBean;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.ShortVideoActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频“主题秀”页：活动的主题，点击进入主题详情。
 */
public class ShortVideoThemeFragment extends BaseFragment implements ShortVideoThemeContract.ShortVideoThemeView {

    private SmartRefreshLayout refresh;
    private LoadingLayout loadMask;
    /**
     * Set by newInstance and read again from the arguments in onCreateView, so it is still there
     * when the system recreates the fragment from its arguments.
     */
    private String activityId;
    private ShortVideoThemePresenter mPresenter;
    /**
     * Backing list handed to the adapter; its contents are replaced in place, never the reference,
     * or the adapter would stop seeing updates.
     */
    private List<ShortVideoThemeBean> mDataList = new ArrayList<>();
    private CommonAdapter<ShortVideoThemeBean> commonAdapter;

    public static ShortVideoThemeFragment newInstance(String activityId) {
        ShortVideoThemeFragment fragment = new ShortVideoThemeFragment();
        fragment.activityId = activityId;
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_short_video_home, container, false);
        // Arguments take precedence over the field, which is empty on a recreated fragment.
        if (getArguments() != null) {
            activityId = getArguments().getString("activityId");
        }
        RecyclerView recycleView = view.findViewById(R.id.recycle_view);
        refresh = view.findViewById(R.id.refresh);
        loadMask = view.findViewById(R.id.load_mask);
        // A new view gets a new presenter wired to this fragment, so answers always reach the
        // current views.
        mPresenter = new ShortVideoThemePresenter(this);
        // The mask shows loading until the first answer reaches setThemeList or setError.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        // Pull-down refresh only; the whole list arrives in one response, with no paging.
        refresh.setEnableLoadMore(false);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(commonAdapter = new CommonAdapter<ShortVideoThemeBean>(getContext(), R.layout.item_short_video_theme, mDataList) {
            @Override
            protected void convert(ViewHolder holder, ShortVideoThemeBean bean, int position) {
                // Theme names are framed in hash signs, e.g. name "Spring" shows as "#Spring#".
                holder.setText(R.id.title, "#" + bean.getName() + "#");
                holder.setText(R.id.summary, bean.getSummary());
                // The default large cover is used both while the logo loads and when it fails.
                Glide.with(getContext()).load(bean.getLogo()).apply(new RequestOptions()
                        .placeholder(R.drawable.cover_large_default)
                        .error(R.drawable.cover_large_default)).into((ImageView) holder.getView(R.id.cover));
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Sends the theme id as a string (id 12 becomes "12") and the activity id as
                // actId, the extras the detail activity reads.
                Router.build("short_video_theme_detail").with("id", mDataList.get(position).getId() + "").with("actId", activityId).go(ShortVideoThemeFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getThemeList(activityId);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getThemeList(activityId);
            }
        });
        // Each vertical scroll delta goes to the host to show or hide its bottom bar, so this
        // fragment must live in a ShortVideoActivity.
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                ((ShortVideoActivity) getActivity()).showHideBottombar(dy);
            }
        });
        // First load; later loads come only from pull-down or the reload button.
        mPresenter.getThemeList(activityId);
        return view;
    }

    @Override
    public void setThemeList(List<ShortVideoThemeBean> list) {
        // The refresh is finished on both success and error, so the pull-down header stops in
        // either outcome.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        // Replaces rather than appends, so a refresh shows exactly the server's latest list.
        mDataList.clear();
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String error) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(error);
        // Picks the image from the message text: the model's network-failure message contains "网络"
        // and gets the network image, its empty-list message contains "暂无" and gets the empty
        // image, and anything else gets the generic error image.
        loadMask.setErrorImage(error.contains("网络") ? R.drawable.error_network
                : error.contains("暂无") ? R.drawable.empty_content : R.drawable.error_content);
    }
}

/*
 * Shows a pull-to-refresh list of teletext live items inside a fragment and opens the detail route
 * when an item is tapped. Requests go from the listeners through TeleTextListPresenter to the
 * model's HTTP call. Results come back through the four TeleTextListView callbacks, which fill
 * mDataList and drive the loading mask. sceneId is shared between requests and responses: "0" asks
 * for a first page, and after each success it holds the id of the last item received. The first
 * fetch waits until the view exists and the fragment is visible to the user.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.TeleTextBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.action.ActionLogUtils;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class TeleTextFragment extends BaseFragment implements TeleTextListContract.TeleTextListView {

    /**
     * Paging cursor sent with every request. The value "0" marks a first-page request, and the
     * model also uses it to decide that a response is not a load-more.
     */
    private String sceneId = "0";
    /**
     * mIsPrepared becomes true once the views are bound. mIsInited becomes true when the first
     * fetch starts, so later visibility changes do not fetch again.
     */
    private boolean mIsPrepared;
    private boolean mIsInited;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.barlayout)
    RelativeLayout barlayout;
    private String title;
    private CommonAdapter<TeleTextBean> mAdapter;
    private List<TeleTextBean> mDataList;
    private TeleTextListPresenter mPresenter;
    /**
     * Root view kept across onCreateView calls, so the bound widgets and the list survive when the
     * view is requested again.
     */
    private View view;


    public void setTitle(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once and reused afterwards
        if (view == null) {
            // The arguments take precedence over a title set through setTitle; newInstance puts
            // the same value in both places.
            if (getArguments() != null) {
                title = getArguments().getString("title");
            }
            view = inflater.inflate(R.layout.fragment_teletext_list, null);
            ButterKnife.bind(this, view);
            // mIsPrepared and mPresenter must both be set before lazyLoad runs, because loadData
            // calls the presenter.
            mIsPrepared = true;
            mPresenter = new TeleTextListPresenter(this);

            initView();
            setListener();
            // Handles a setUserVisibleHint(true) that arrived before the view existed: that
            // earlier call found mIsPrepared false and did nothing.
            lazyLoad();
        }
        return view;
    }

    public static TeleTextFragment newInstance(String title) {
        TeleTextFragment fragmentFirst = new TeleTextFragment();
        fragmentFirst.setTitle(title);
        Bundle args = new Bundle();
        args.putString("title", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    /**
     * Fetches only when all three conditions hold: visible to the user, views prepared, and no
     * fetch started yet.
     */
    public void lazyLoad() {
        if (getUserVisibleHint() && mIsPrepared && !mIsInited)
            loadData();
    }

    private void loadData() {
        // Inited is set before the request, so a failed first fetch is not retried by becoming
        // visible again. Retries go through the reload button or pull-to-refresh.
        mIsInited = true;
        sceneId = "0";
        mPresenter.getDatas(sceneId, "0");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment does nothing; only becoming visible can start the first fetch.
        if (isVisibleToUser)
            lazyLoad();
    }

    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        mDataList = new ArrayList<>();
        // An empty title hides the whole title bar instead of showing a default text.
        if (TextUtils.isEmpty(title)){
            barlayout.setVisibility(View.GONE);
        }else {
            mTitle.setText(StringUtils.isEmpty(title) ? "全媒体直播" : title);
        }
        // Load-more is switched off here, and every request from this class sends type "0".
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        // The content does not take touches while the refresh header is active.
        refresh.setDisableContentWhenRefresh(true);
        // The adapter holds mDataList itself, so a later clear/addAll on that list followed by
        // notifyDataSetChanged updates the rows.
        mAdapter = new CommonAdapter<TeleTextBean>(getContext(), R.layout.item_teletext_list, mDataList) {
            @Override
            protected void convert(ViewHolder viewHolder, TeleTextBean teleTextBean, int position) {
                viewHolder.setText(R.id.item_live_title, teleTextBean.getTitle());
                // A missing or empty hit count shows as zero. For example, hits "15" renders
                // "15人参与", and an empty value renders "0人参与".
                String friends = teleTextBean.getHits();
                if (!StringUtils.isEmpty(friends)) {
                    viewHolder.setText(R.id.item_live_friends, friends + "人参与");
                } else {
                    viewHolder.setText(R.id.item_live_friends, "0人参与");
                }

                ImageView logo = viewHolder.getView(R.id.item_live_logo);
                ImageView tagtype = viewHolder.getView(R.id.item_live_tagtype);
                // Every row gets the same media tag icon, whatever its status.
                tagtype.setImageResource(R.drawable.icon_lives_media);
                ImageView mStatus = viewHolder.getView(R.id.live_status);
                // The cover loads asynchronously; a failed load shows the no-image placeholder.
                Glide.with(getContext())
                        .load(teleTextBean.getCoverPic())
                        .apply(new RequestOptions().error(R.drawable.icon_live_no_img))
                        .into(logo);
                // getStatus must hold a decimal integer, or parseInt throws. Statuses 2 and 6
                // share the live badge; other values hide the badge.
                switch (Integer.parseInt(teleTextBean.getStatus())) {
                    case 2:
                        mStatus.setVisibility(View.VISIBLE);
                        mStatus.setImageResource(R.drawable.icon_lives_live);
                        break;
                    case 3:
                        mStatus.setVisibility(View.VISIBLE);
                        mStatus.setImageResource(R.drawable.icon_lives_end);
                        break;
                    case 6:
                        mStatus.setVisibility(View.VISIBLE);
                        mStatus.setImageResource(R.drawable.icon_lives_live);
                        break;
                    case 7:
                        mStatus.setVisibility(View.VISIBLE);
                        mStatus.setImageResource(R.drawable.icon_lives_review);
                        break;
                    default:
                        mStatus.setVisibility(View.GONE);
                        break;
                }
            }
        };
        listview.setAdapter(mAdapter);
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Resetting the cursor makes the model report the result as a first page, so
                // setDatas clears the list instead of appending to it.
                sceneId = "0";
                mPresenter.getDatas(sceneId, "0");
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same first-page reset as the reload button.
                sceneId = "0";
                mPresenter.getDatas(sceneId, "0");
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Continues from the cursor left by the last setDatas. For example, a last item
                // with id 57 sends sceneId "57", and the model flags the result as load-more.
                mPresenter.getDatas(sceneId, "0");
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActionLogUtils.getInstance().onEvent("flowScene", "home", "teletextDetail");
                // The detail screen is opened only on API 21 and above, with the clicked item's id
                // passed as a string extra. Older systems get a toast instead.
                if (Build.VERSION.SDK_INT >= 21) {
                    Router.build("teletext_video").with("id", mDataList.get(position).getId() + "").go(TeleTextFragment.this);
                } else {
                    Toasty.normal(getContext(), "此功能暂时不支持在当前手机系统版本上使用！").show();
                }
            }
        });
    }

    @Override
    public void setDatas(List<TeleTextBean> datas, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        // Example: items with ids 40, 41, 42 set sceneId to "42" for the next load-more.
        sceneId = datas.get(datas.size() - 1).getId() + "";
        mDataList.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToast(msg, 4);

        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // Restores the retry label that onReload had changed to the loading text.
            loadMask.setReloadButtonText("点击重试~~");
            loadMask.setErrorText(msg);
        }
    }

    @Override
    public void setEmpty(String msg, boolean isLoadMore) {
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToast(msg, 4);

        } else {
            refresh.finishRefresh();
            loadMask.setReloadButtonText("点击重试~~");
            loadMask.setStatus(LoadingLayout.Empty);
            loadMask.setEmptyText(msg);
        }
    }

    @Override
    public void setNetError(String msg, boolean isLoadMore) {
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToast(msg, 4);

        } else {
            refresh.finishRefresh();
            loadMask.setReloadButtonText("点击重试~~");
            loadMask.setStatus(LoadingLayout.No_Network);
            loadMask.setNoNetworkText(msg);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        StatService.onPageStart(getContext(), "底部全媒体列表");
        MobclickAgent.onPageStart("底部全媒体列表");
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(getContext(), "底部全媒体列表");
        MobclickAgent.onPageEnd("底部全媒体列表");
        MobclickAgent.onPause(getContext());
    }
}

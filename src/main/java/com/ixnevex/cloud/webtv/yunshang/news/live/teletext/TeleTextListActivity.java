/*
 * Full-screen form of the teletext live list, registered as the teletext_list route, with both
 * pull-to-refresh and load-more paging. It sends requests through TeleTextListPresenter and
 * receives results on the TeleTextListView callbacks, which fill mDataList for the adapter. Two
 * values are shared by every request: type, read once from the launching intent, and sceneId,
 * which moves from "0" to the id of the last item received. The first page is requested at the end
 * of onCreate, after the views are bound and the listeners are set.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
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

/**
 * Registers this activity with Router under the teletext_list name.
 */
@Route("teletext_list")
public class TeleTextListActivity extends BaseActivity implements TeleTextListContract.TeleTextListView {

    /**
     * Paging cursor. "0" requests a first page; after each success it holds the last item's id.
     */
    private String sceneId = "0";
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.title)
    TextView mTitle;
    private String title;
    private CommonAdapter<TeleTextBean> mAdapter;
    private List<TeleTextBean> mDataList;
    private TeleTextListPresenter mPresenter;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    /**
     * Request type taken from the intent and sent unchanged with every request from this screen.
     */
    private String type = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_teletext_list);

        // The light status bar flag exists from API 23, so the white bar with dark icons is
        // applied only on M and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Views must be bound before initView and setListener touch them.
        ButterKnife.bind(this);
        mPresenter = new TeleTextListPresenter(this);
        title = getIntent().getStringExtra("title");
        // A null or empty extra falls back to "0", the same type the fragment sends.
        type = getIntent().getStringExtra("type");
        if (StringUtils.isEmpty(type)) {
            type = "0";
        }
        initView();
        setListener();
        // The initial request uses sceneId "0", so its result is treated as a first page.
        mPresenter.getDatas(sceneId, type);
    }

    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        mDataList = new ArrayList<>();
        // Unlike the fragment, an empty title shows the default text instead of hiding the bar.
        mTitle.setText(StringUtils.isEmpty(title) ? "全媒体直播" : title);
        // Load-more is on, with a classic footer, so scrolling to the end requests the page after
        // sceneId.
        refresh.setEnableLoadMore(true);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setDisableContentWhenRefresh(true);
        mAdapter = new CommonAdapter<TeleTextBean>(this, R.layout.item_teletext_list, mDataList) {
            @Override
            protected void convert(ViewHolder viewHolder, TeleTextBean teleTextBean, int position) {
                viewHolder.setText(R.id.item_live_title, teleTextBean.getTitle());
                String friends = teleTextBean.getHits();
                if (!StringUtils.isEmpty(friends)) {
                    viewHolder.setText(R.id.item_live_friends, friends + "人参与");
                } else {
                    viewHolder.setText(R.id.item_live_friends, "0人参与");
                }

                ImageView logo = viewHolder.getView(R.id.item_live_logo);
                ImageView tagtype = viewHolder.getView(R.id.item_live_tagtype);
                tagtype.setImageResource(R.drawable.icon_lives_media);
                ImageView mStatus = viewHolder.getView(R.id.live_status);
                // Glide is bound to this activity, and a failed cover shows the large default
                // image.
                Glide.with(TeleTextListActivity.this)
                        .load(teleTextBean.getCoverPic())
                        .apply(new RequestOptions().error(R.drawable.cover_large_default))
                        .into(logo);
                // getStatus must hold a decimal integer, or parseInt throws. Statuses 2 and 6 both
                // show the live badge; other values hide the badge.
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
                // Back to "0" so the reply replaces the list instead of appending to it.
                sceneId = "0";
                mPresenter.getDatas(sceneId, type);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page with the same type.
                sceneId = "0";
                mPresenter.getDatas(sceneId, type);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps the current type and uses the cursor from the last page. For example,
                // after items ending with id 88, the request carries sceneId "88".
                mPresenter.getDatas(sceneId, type);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActionLogUtils.getInstance().onEvent("flowScene", "home", "teletextDetail");
                // Opens the detail screen only on API 21 and above, passing the tapped item's id
                // as a string; older systems get a toast.
                if (Build.VERSION.SDK_INT >= 21) {
                    Router.build("teletext_video").with("id", mDataList.get(position).getId() + "").go(TeleTextListActivity.this);
                } else {
                    Toasty.normal(TeleTextListActivity.this, "此功能暂时不支持在当前手机系统版本上使用！").show();
                }
            }
        });

        // The back button closes this screen.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
        // Example: a page ending with id 120 sets sceneId to "120" for the next load-more.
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
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        StatService.onPageStart(this, "全媒体列表");
        MobclickAgent.onPageStart("全媒体列表");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(this, "全媒体列表");
        MobclickAgent.onPageEnd("全媒体列表");
        MobclickAgent.onPause(this);
    }
}

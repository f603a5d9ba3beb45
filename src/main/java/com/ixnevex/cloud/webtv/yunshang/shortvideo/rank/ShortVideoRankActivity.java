/*
 * Shows a two-column grid of ranked short videos for one activity, requested page by page through
 * ShortVideoRankPresenter, with results handled by the view methods setData and setError. The
 * intent's type picks the title and which ranking field drives the top-three badges, and the
 * intent id goes into every fetch and every route opened from here. The page counter is shared
 * state: refresh and reload reset it to 1, each successful delivery advances it, and load-more and
 * the play screen read it. Scrolling slides a bottom bar out of view and back, and the shoot
 * button checks the activity state, permissions and login before opening a recorder.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.rank;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.MPermissionUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.view.GridDividerItemDecoration;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered under the route name short_video_rank, the same Router scheme this screen uses to
 * open play, search, shoot and login screens.
 */
@Route("short_video_rank")
public class ShortVideoRankActivity extends BaseActivity implements ShortVideoRankContract.ShortVideoRankView {
    /**
     * Request code handed to MPermissionUtils for the storage, camera and audio request made from
     * the shoot button.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQ_CODE = 1;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.bottom_bar)
    RelativeLayout bottomBar;
    private ShortVideoRankPresenter mPresenter;
    private CommonAdapter commonAdapter;
    /**
     * Ranking type from the intent, 0 when absent; 7 selects one title and 6 selects the w ranking
     * for badges, and any other value falls to the else branches.
     */
    private int type;
    private String activityId;
    /**
     * Next page to request, starting at 1. Example: the first load asks for "1", setData raises it
     * to 2, and load-more then asks for "2"; refresh or reload puts it back to 1.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter: a refresh delivery replaces its contents, a load-more
     * delivery appends, and an item tap passes the whole list to the play screen.
     */
    private List<ShortVideoBean> mDataList = new ArrayList<>();
    /**
     * Starts EXPAND because the bar is visible on open; it flips before each slide animation
     * starts.
     */
    private BottomBarStatus bottomBarStatus = BottomBarStatus.EXPAND;
    /**
     * True while a bar slide animation runs, so showHideBottombar ignores scroll events until the
     * animation ends.
     */
    private boolean isRunning = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_rank);
        // Views must be bound before initView and setListener touch them, or the fields are still
        // null.
        ButterKnife.bind(this);
        // A light status bar flag only exists from API 23, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mPresenter = new ShortVideoRankPresenter(this);
        type = getIntent().getIntExtra("type", 0);
        activityId = getIntent().getStringExtra("id");
        initView();
        setListener();
        // The first fetch runs only after the adapter and listeners exist, so the delivered page
        // has somewhere to go.
        mPresenter.getDataList(type, activityId, page + "");
    }

    private void initView() {
        if (type == 7) {
            title.setText("总榜");
        } else {
            title.setText("周榜");
        }
        // The mask shows loading until setData switches it to success or setError to error.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        recycleView.addItemDecoration(new GridDividerItemDecoration(4, getResources().getColor(R.color.short_video_bg)));
        // The adapter is stored in commonAdapter within the same expression so setListener can
        // attach the item click listener; initView must run first.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<ShortVideoBean>(this, R.layout.item_short_video_home, mDataList) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ShortVideoBean bean, int position) {
                //描述
                holder.setText(R.id.summary, bean.getTitle());
                //用户昵称
                holder.setText(R.id.user_nickname, bean.getUserNickName());
                //热度值
                holder.setText(R.id.hot_value, bean.getScore() + "");
                //分类
                holder.setText(R.id.tagName, bean.getTagName());
                //排行
                ImageView rankView = holder.getView(R.id.rank_tag);
                // Holders are recycled, so the badge is cleared first; otherwise a rank 4 row
                // reusing a rank 1 holder would keep the old badge.
                rankView.setImageDrawable(null);
                // Type 6 reads the weekly ranking and every other type reads the m ranking. Only
                // ranks 1 to 3 have a badge drawable, so other ranks are left with no image.
                if (type == 6) {
                    switch (bean.getwRanking()) {
                        case 1:
                            rankView.setImageResource(R.drawable.short_video_week_rank_top1);
                            break;
                        case 2:
                            rankView.setImageResource(R.drawable.short_video_week_rank_top2);
                            break;
                        case 3:
                            rankView.setImageResource(R.drawable.short_video_week_rank_top3);
                            break;
                    }
                } else {
                    switch (bean.getmRanking()) {
                        case 1:
                            rankView.setImageResource(R.drawable.short_video_total_rank_top1);
                            break;
                        case 2:
                            rankView.setImageResource(R.drawable.short_video_total_rank_top2);
                            break;
                        case 3:
                            rankView.setImageResource(R.drawable.short_video_total_rank_top3);
                            break;
                    }
                }
                //封面
                ImageView coverView = holder.getView(R.id.cover);
                // Cover and avatar use the same drawable for placeholder and failure, so a failed
                // load looks like a load still in progress.
                Glide.with(ShortVideoRankActivity.this).load(bean.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_large_default)
                                .error(R.drawable.cover_large_default)).into(coverView);
                //用户图标
                RoundedImageView avatarView = holder.getView(R.id.user_avatar);
                Glide.with(ShortVideoRankActivity.this).load(bean.getUserLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.comment_head_default)
                                .error(R.drawable.comment_head_default)).into(avatarView);
            }
        });
    }

    private void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts from the first page; setData then clears the old list because
                // this is not a load-more.
                page = 1;
                mPresenter.getDataList(type, activityId, page + "");
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Uses the page already advanced by the last setData, so it asks for the page
                // after the last one loaded.
                mPresenter.getDataList(type, activityId, page + "");
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shows a loading label on the reload button; setData and setError put back the
                // retry label.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                mPresenter.getDataList(type, activityId, page + "");
            }
        });
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is the pixel distance of this scroll step, positive when the list moves
                // toward later items.
                showHideBottombar(dy);
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The full loaded list, tapped position, page counter, type and activity id go to
                // the play screen in one route.
                bundle.putSerializable("bean", (Serializable) mDataList);
                Router.build("short_video_play")
                        .with("actId", activityId)
                        .with("list", bundle)
                        .with("position", position)
                        .with("page", page)
                        .with("type", type)
                        .go(ShortVideoRankActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.search_btn, R.id.shoot_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.search_btn:
                Router.build("short_video_search").with("type", "all")
                        .with("id", activityId).go(this);
                break;
            case R.id.shoot_btn:
                // The config value short_video_state decides the action: BEGINNING starts the
                // permission and login checks, END shows an ended toast, and any other value shows
                // a not-started toast.
                String status = (String) AppContext.getApp().getConValue("short_video_state");
                switch (status) {
                    case "BEGINNING":
                        // Storage, camera and audio are requested together; only when all are
                        // granted does the login check run, otherwise a tips dialog is shown.
                        MPermissionUtils.requestPermissionsResult(
                                this,
                                WRITE_EXTERNAL_STORAGE_REQ_CODE,
                                new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.RECORD_AUDIO,
                                },
                                new MPermissionUtils.OnPermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        LoginUtils.checkLogin(ShortVideoRankActivity.this, new LoginUtils.LoginCallBack() {
                                            @Override
                                            public void login(boolean isSuccess) {
                                                if (isSuccess) {
                                                    // One device check selects the short_video_shoot2
                                                    // route instead of short_video_shoot; both receive
                                                    // the activity id.
                                                    if (StringUtils.isMi8()) {
                                                        Router.build("short_video_shoot2").with("id", activityId).go(ShortVideoRankActivity.this);
                                                    } else {
                                                        Router.build("short_video_shoot").with("id", activityId).go(ShortVideoRankActivity.this);
                                                    }
                                                } else {
                                                    Toasty.normal(ShortVideoRankActivity.this, "尚未登录或登录已失效！").show();
                                                    // Without a valid login, a toast is shown and the
                                                    // login route opens instead of the recorder.
                                                    RouterManager.routerLogin(ShortVideoRankActivity.this, 0);
                                                }
                                            }

                                            @Override
                                            public void error(String message) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        MPermissionUtils.showTipsDialog(ShortVideoRankActivity.this);
                                    }
                                }
                        );
                        break;
                    case "END":
                        showToast("活动已结束！", 4);
                        break;
                    default:
                        showToast("活动未开始！", 4);
                        break;
                }
                break;
        }
    }

    @Override
    public void setData(List<ShortVideoBean> dataList, boolean isLoadMore) {
        // Restores the retry label that onReload changed to its loading text.
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // The counter advances on every delivery, refresh or load-more, even when dataList is
        // empty, so the next load-more always asks for a later page.
        ++page;
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // Only a refresh clears the list, so a load-more appends after the rows already shown.
            mDataList.clear();
        }
        mDataList.addAll(dataList);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * A failed load-more only stops the footer, keeping the list, and the page counter is not
     * raised, so the next load-more asks for the same page again.
     */
    @Override
    public void setError(String info, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText(info);
            // The error image depends on keywords in the message: one for network failures, one
            // for empty content, and a generic image otherwise.
            if (info.contains("网络")) {
                loadMask.setErrorImage(R.drawable.error_network);
            } else if (info.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
            }
        }
    }

    /**
     * Slides the bottom bar 70dp down or up depending on scroll direction. Example: with the bar
     * expanded, a step of dy 15 exceeds 10 and starts a 300ms slide down; steps between -10 and 10
     * do nothing.
     */
    public void showHideBottombar(int distance) {
        if (isRunning) {
            return;
        }
        /*
         *  向下滚动超过10时隐藏底部导航栏，向上滚动超过10时显示
         */
        if (distance > 10) {
            if (bottomBarStatus == BottomBarStatus.EXPAND) {
                // The status flips before the animation, so further downward steps find COLLAPSED
                // and start no second slide.
                bottomBarStatus = BottomBarStatus.COLLAPSED;
                // translationYBy moves relative to the current offset, so each slide down is
                // undone only by the matching slide up.
                ViewCompat.animate(bottomBar).translationYBy(StringUtils.dip2px(this, 70)).setDuration(300).setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        isRunning = true;
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        isRunning = false;
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                });
            }
        } else if (distance < -10) {
            if (bottomBarStatus == BottomBarStatus.COLLAPSED) {
                bottomBarStatus = BottomBarStatus.EXPAND;
                ViewCompat.animate(bottomBar).translationYBy(-StringUtils.dip2px(this, 70)).setDuration(300).setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        isRunning = true;
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        isRunning = false;
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                });
            }
        }
    }

    /**
     * The two positions of the bottom bar that showHideBottombar switches between.
     */
    private enum BottomBarStatus {
        EXPAND, COLLAPSED
    }
}

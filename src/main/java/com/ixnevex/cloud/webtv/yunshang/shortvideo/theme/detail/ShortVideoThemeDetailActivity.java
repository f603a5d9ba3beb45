/*
 * Shows one theme: a header filled by a detail request and, below it, a two-column grid of the
 * theme's works loaded page by page. onCreate reads the theme id and the activity id from the
 * intent, then starts both requests at once. Each part has its own loading mask, contentMask for
 * the header and loadMask for the grid, so one can fail while the other still shows. The page
 * counter starts at 1, rises after each page that loads, and goes back to 1 when the grid's error
 * page is reloaded.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.theme.detail;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoThemeBean;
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
 * A short-video theme: its cover, name and summary, and its works. Extras: "id" (the theme), "actId".
 */
@Route("short_video_theme_detail")
public class ShortVideoThemeDetailActivity extends BaseActivity implements ShortVideoThemeDetailContract.ShortVideoThemeDetailView {

    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.summary)
    TextView summary;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Covers the header area; only the detail flow (setDetail, setDetailError) changes its state
     * after initView.
     */
    @BindView(R.id.content_mask)
    LoadingLayout contentMask;
    /**
     * Covers the works grid; setData shows it as loaded, and only a first-page setError turns it
     * into an error page.
     */
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.bottom_bar)
    RelativeLayout bottomBar;
    /**
     * Visible only while the header's error page is up; setDetail hides it again after a
     * successful reload.
     */
    @BindView(R.id.error_back_btn)
    ImageView errorBackBtn;

    private ShortVideoThemeDetailPresenter mPresenter;
    private CommonAdapter<ShortVideoBean> commonAdapter;
    private List<ShortVideoBean> mDataList = new ArrayList<>();
    /**
     * Theme id from the "id" extra; both the detail request and the works request use it.
     */
    private String tagId;
    private String activityId;
    /**
     * Number of the next page to request, sent as a string. setData increments it, so after pages
     * 1 and 2 have loaded it is 3.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_theme_detail);
        ButterKnife.bind(this);
        mPresenter = new ShortVideoThemeDetailPresenter(this);
        tagId = getIntent().getStringExtra("id");
        activityId = getIntent().getStringExtra("actId");
        initView();
        // The two requests are independent and may answer in either order.
        mPresenter.getDetail(tagId);
        mPresenter.getDataList(tagId, page + "");
    }

    private void initView() {
        contentMask.setStatus(LoadingLayout.Loading);
        loadMask.setStatus(LoadingLayout.Loading);
        // Paging works by pulling up for more; pull-down refresh is turned off.
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableRefresh(false);
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        recycleView.addItemDecoration(new GridDividerItemDecoration(4, getResources().getColor(R.color.short_video_bg)));
        recycleView.setAdapter(commonAdapter = new CommonAdapter<ShortVideoBean>(this, R.layout.item_short_video_home, mDataList) {
            @Override
            protected void convert(ViewHolder holder, ShortVideoBean bean, int position) {
                holder.setText(R.id.summary, bean.getTitle());
                holder.setText(R.id.user_nickname, bean.getUserNickName());
                // The score is shown as plain text, e.g. 1520 becomes "1520".
                holder.setText(R.id.hot_value, bean.getScore() + "");
                Glide.with(ShortVideoThemeDetailActivity.this).load(bean.getLogo()).apply(new RequestOptions()
                        .placeholder(R.drawable.cover_large_default)
                        .error(R.drawable.cover_large_default)).into((ImageView) holder.getView(R.id.cover));
                Glide.with(ShortVideoThemeDetailActivity.this).load(bean.getUserLogo()).apply(new RequestOptions()
                        .placeholder(R.drawable.comment_head_default)
                        .error(R.drawable.comment_head_default)).into((ImageView) holder.getView(R.id.user_avatar));
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the current page value, which is always the one after the last page
                // that loaded.
                mPresenter.getDataList(tagId, page + "");
            }
        });
        contentMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retries only the header; the grid keeps its own state.
                mPresenter.getDetail(tagId);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reset before retrying so the request is for page 1, which the model flags as a
                // first load, and setData then clears the list before filling it.
                page = 1;
                mPresenter.getDataList(tagId, page + "");
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The player gets the works loaded here, as the search's results do.
                Bundle bundle = new Bundle();
                // Passes the whole loaded list rather than only the tapped work, with position
                // marking the tapped index; the cast holds because the list is an ArrayList, which
                // is Serializable.
                bundle.putSerializable("bean", (Serializable) mDataList);
                Router.build("short_video_play").with("actId", activityId).with("list", bundle).with("position", position)
                        .with("page", 0).with("type", 0).go(ShortVideoThemeDetailActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.error_back_btn, R.id.back_btn, R.id.shoot_btn})
    public void onViewClicked(View view) {
        // Both back buttons simply close the screen.
        switch (view.getId()) {
            case R.id.error_back_btn:
            case R.id.back_btn:
                finish();
                break;
            case R.id.shoot_btn:
                // The state the short-video page stored, checked as its shoot button does.
                String activityIsEnd = (String) AppContext.getApp().getConValue("short_video_state");
                // Only "BEGINNING" allows shooting. "END" reports that the activity is over, and
                // any other value, including no stored value, reports that it has not started.
                if ("BEGINNING".equals(activityIsEnd)) {
                    // Asks for storage, camera and microphone permission; the login check runs
                    // only from the granted callback.
                    MPermissionUtils.requestPermissionsResult(this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO}, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            LoginUtils.checkLogin(ShortVideoThemeDetailActivity.this, new LoginUtils.LoginCallBack() {
                                @Override
                                public void login(boolean isLogin) {
                                    if (isLogin) {
                                        // A device check chooses between two recorder routes; both
                                        // receive the activity id as "id".
                                        if (StringUtils.isMi8()) {
                                            Router.build("short_video_shoot2").with("id", activityId).go(ShortVideoThemeDetailActivity.this);
                                        } else {
                                            Router.build("short_video_shoot").with("id", activityId).go(ShortVideoThemeDetailActivity.this);
                                        }
                                    } else {
                                        // Without a valid login the user sees a notice and is then
                                        // sent to the login page.
                                        Toasty.normal(ShortVideoThemeDetailActivity.this, "尚未登录或登录已失效！").show();
                                        RouterManager.routerLogin(ShortVideoThemeDetailActivity.this, 0);
                                    }
                                }

                                @Override
                                public void error(String error) {

                                }
                            });
                        }

                        @Override
                        public void onPermissionDenied() {
                            // A denial shows the utility's tips dialog instead of opening the
                            // recorder.
                            MPermissionUtils.showTipsDialog(ShortVideoThemeDetailActivity.this);
                        }
                    });
                } else if ("END".equals(activityIsEnd)) {
                    showToast("活动已结束！", 4);
                } else {
                    showToast("活动未开始！", 4);
                }
                break;
        }
    }

    @Override
    public void setDetail(ShortVideoThemeBean bean) {
        // Reveals the header and hides the error back button that an earlier setDetailError may
        // have shown.
        contentMask.setStatus(LoadingLayout.Success);
        errorBackBtn.setVisibility(View.GONE);
        // Uses the same "#name#" framing as the theme list.
        title.setText("#" + bean.getName() + "#");
        summary.setText(bean.getSummary());
        Glide.with(this).load(bean.getLogo()).apply(new RequestOptions()
                .placeholder(R.drawable.cover_large_default)
                .error(R.drawable.cover_large_default)).into(cover);
    }

    @Override
    public void setDetailError(String error) {
        // back_btn is on the header, which the error page covers, so error_back_btn shows instead.
        contentMask.setStatus(LoadingLayout.Error);
        contentMask.setErrorText(error);
        // Only two images here, because the detail flow has no empty case: a message containing
        // "网络" gets the network image and anything else gets the content error image.
        contentMask.setErrorImage(error.contains("网络") ? R.drawable.error_network : R.drawable.error_content);
        errorBackBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(List<ShortVideoBean> dataList, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        // The page advances only after a page has arrived, so a failed request asks for the same
        // page again next time.
        page++;
        // isLoadMore is true for any page other than "1": such pages are appended and stop the
        // footer's spinner, while page 1 replaces the list.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            mDataList.clear();
        }
        mDataList.addAll(dataList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String error, boolean isLoadMore) {
        // A failed later page only stops the footer and leaves the loaded works on screen; the
        // error page appears only for the first page, including the case where the theme has no
        // works.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText(error);
            loadMask.setErrorImage(error.contains("网络") ? R.drawable.error_network
                    : error.contains("暂无") ? R.drawable.empty_content : R.drawable.error_content);
        }
    }
}

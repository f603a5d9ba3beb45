/*
 * Shows a full-screen vertical pager of short videos, one item per page, starting at the position
 * passed in the intent. Each newly selected page asks the presenter for that item's detail. The
 * detail or error callback then stores the item in the shared list and starts playback through
 * that page's view holder. Releasing a page stops every player through VideoManager. curPosition,
 * workId and viewHolder track the current page and are shared by the like, comment, share and
 * detail callbacks. When type is non-zero, pulling up loads further pages of the activity's list
 * and appends them.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.play;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.play.comment.ShortVideoCommentPopupWindow;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.play.pagerlayoutmanager.OnViewPagerListener;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.play.pagerlayoutmanager.ViewPagerLayoutManager;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.play.player.ListVideoView;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.play.player.OnItemChildClickListener;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.play.player.VideoAdapter;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.play.player.VideoManager;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.MPermissionUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.view.MShareBoard;
import com.umeng.socialize.UMShareAPI;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Opened through its route name; callers must put the item list as a Serializable "bean" inside a
 * Bundle extra named "list", plus the start index in "position".
 */
@Route(value = "short_video_play")
public class ShortVideoPlayActivity extends BaseActivity implements OnViewPagerListener, ShortVideoPlayContract.ShortVideoPlayView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Snaps one item per page and reports onInitComplete, onPageSelected and onPageRelease back to
     * this activity.
     */
    ViewPagerLayoutManager pagerLayoutManager;
    VideoAdapter videoAdapter;
    /**
     * Comes from the "actId" extra; it is sent with load-more requests and passed as "id" to the
     * shoot screen.
     */
    private String activityId;
    private List<ShortVideoBean> mDataList;
    /**
     * Index into mDataList of the page now shown; it starts from the intent and is updated by
     * onPageSelected.
     */
    private int curPosition;
    private ShortVideoPlayPresenter mPresenter;
    /**
     * Holder of the page last passed to playVideo; it is null when that item has not been laid out
     * yet, so every use checks it first.
     */
    private VideoAdapter.VideoViewHolder viewHolder;
    private String userName;
    /**
     * Id of the current item as a string; setDetail compares against it to drop responses for
     * pages already left.
     */
    private String workId;
    /**
     * When 0, load-more is disabled; any other value enables it and is passed through to getData.
     */
    private int type;
    /**
     * Next page number to request on load-more; it defaults to 2 when the extra is absent, and
     * setData increments it after each successful load.
     */
    private int page;
    /**
     * Stays true from initView until the first setDetail or setError; while it is true,
     * onPageSelected refetches even when the position has not changed.
     */
    private boolean isFirst = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //requestWindowFeature是用来设置Activity的扩展功能的，如FEATURE_CUSTOM_TITLE可以允许用户在window
        // title里定义符合自己需要的内容，提升用户体验。
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_short_video_play);
        ButterKnife.bind(this);
        activityId = getIntent().getStringExtra("actId");
        curPosition = getIntent().getIntExtra("position", 0);
        // Unchecked cast of the Serializable list; this list is the single backing store that the
        // adapter, the detail updates and load-more all share.
        mDataList = (List<ShortVideoBean>) (getIntent().getBundleExtra("list").getSerializable("bean"));
        type = getIntent().getIntExtra("type", 0);
        page = getIntent().getIntExtra("page", 2);
        mPresenter = new ShortVideoPlayPresenter(this);
        initView();
        setListener();
        // Without a stored login, the literal "1" is sent as the user name in detail requests.
        if (Hawk.contains("login")) {
            userName = (String) AppContext.getApp().getConValue("userName");
        } else {
            userName = "1";
        }
        // First detail request for the starting item; playback starts when setDetail, setError or
        // onInitComplete calls playVideo.
        workId = "" + mDataList.get(curPosition).getId();
        mPresenter.getDetail(workId, userName);
    }

    private void initView() {
        isFirst = true;
        // Registers getMessage and shareSuccess for bus events; onDestroy unregisters them.
        BusFactory.getBus().register(this);
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setRefreshHeader(new MaterialHeader(this));
        // Pull-down refresh is off; only pull-up load-more is ever used here.
        refresh.setEnableRefresh(false);
        if (type == 0) {
            refresh.setEnableLoadMore(false);
        } else {
            refresh.setEnableLoadMore(true);
        }
        pagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        pagerLayoutManager.setOnViewPagerListener(this);
        videoAdapter = new VideoAdapter(this, recycleView);
        recycleView.setLayoutManager(pagerLayoutManager);
        recycleView.setAdapter(videoAdapter);
        // Data is set before scrolling so that curPosition already exists in the adapter when
        // scrollToPosition runs.
        videoAdapter.setData(mDataList);
        recycleView.scrollToPosition(curPosition);
    }

    //滑动冲突问题
    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {
        //解决滑动冲突
        recycleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP is inspected; every other action falls through untouched.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                        // 手势离屏，判断拖拽状态
                        if (recycleView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING
                                // 必须为第一条视频
                                && pagerLayoutManager.findSnapPosition() == 0
                                // 第一条视频的Y为0，即当前滑动的偏移量为0，说明处于界面上部。在滑动偏移量不为零的情况下，上划视频，该值是会发生上移的。
                                && recycleView.getChildAt(0).getY() == 0
                                // 处于滑动拖拽状态，viewHolder可以向下滑动为true。
                                && recycleView.canScrollVertically(1)
                        ) {
                            //拦截
                            recycleView.stopScroll();
                        }
                        break;
                    default:
                        break;
                }
                // Returning false lets the RecyclerView still handle every touch, so this listener
                // only adds the stopScroll on release.
                return false;
            }
        });
        // Handles the like, forward and comment buttons inside each page; like and comment act on
        // workId and curPosition, the current page, while share uses the clicked bean.
        videoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onClickListener(View view, ShortVideoBean bean, int position) {
                switch (view.getId()) {
                    case R.id.like_num:
                        LoginUtils.checkLogin(ShortVideoPlayActivity.this, new LoginUtils.LoginCallBack() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    // The user name is re-read because the user may have just
                                    // logged in, replacing the "1" placeholder set in onCreate.
                                    userName = (String) AppContext.getApp().getConValue("userName");
                                    mPresenter.doPraise(workId, userName);
                                } else {
                                    Toasty.normal(ShortVideoPlayActivity.this, "尚未登录或登录已失效！").show();
                                    RouterManager.routerLogin(ShortVideoPlayActivity.this, 0);
                                }
                            }

                            @Override
                            public void error(String message) {
                            }
                        });
                        break;
                    case R.id.forword_num:
                        // Storage permission is requested with code 1 before the share board
                        // opens; if it is denied, a tips dialog is shown instead.
                        MPermissionUtils.requestPermissionsResult(ShortVideoPlayActivity.this, 1,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                new MPermissionUtils.OnPermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        new MShareBoard(ShortVideoPlayActivity.this, bean.getId() + "", bean.getTitle(), bean.getLogo(), "", 24, false).showPopupWindow();
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        MPermissionUtils.showTipsDialog(ShortVideoPlayActivity.this);
                                    }
                                });
                        break;
                    case R.id.comment:
                    case R.id.comment_num:
                        // Both the comment icon and its count open the same popup, seeded with the
                        // current item's comment count.
                        new ShortVideoCommentPopupWindow(ShortVideoPlayActivity.this, workId, mDataList.get(curPosition).getCommentNumber()).showPopupWindow();
                        break;
                }
            }
        });

        //视频上拉
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page; the result arrives in setData or setDataError, both of
                // which end the load-more animation.
                mPresenter.getData(activityId, page + "", type);
            }
        });
    }

    @OnClick({R.id.close_btn, R.id.shoot_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                finish();
                break;
            case R.id.shoot_btn:
                // The campaign state read from app config decides the button's effect: "BEGINNING"
                // allows shooting after permissions and login, "END" and any other value only show
                // a toast.
                String state = (String) AppContext.getApp().getConValue("short_video_state");
                switch (state) {
                    case "BEGINNING":
                        // Camera, audio and storage permissions must all be granted before the
                        // login check runs.
                        MPermissionUtils.requestPermissionsResult(ShortVideoPlayActivity.this, 1,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                                        Manifest.permission.RECORD_AUDIO},
                                new MPermissionUtils.OnPermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        LoginUtils.checkLogin(ShortVideoPlayActivity.this, new LoginUtils.LoginCallBack() {
                                            @Override
                                            public void login(boolean isLogin) {
                                                if (isLogin) {
                                                    // The device check picks between two shoot routes;
                                                    // both receive the same activity id.
                                                    if (StringUtils.isMi8()) {
                                                        Router.build("short_video_shoot2")
                                                                .with("id", activityId)
                                                                .go(ShortVideoPlayActivity.this);
                                                    } else {
                                                        Router.build("short_video_shoot")
                                                                .with("id", activityId)
                                                                .go(ShortVideoPlayActivity.this);
                                                    }
                                                } else {
                                                    Toasty.normal(ShortVideoPlayActivity.this, "尚未登录或登录已失效！").show();
                                                    RouterManager.routerLogin(ShortVideoPlayActivity.this, 0);
                                                }
                                            }

                                            @Override
                                            public void error(String message) {
                                            }
                                        });
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        MPermissionUtils.showTipsDialog(ShortVideoPlayActivity.this);
                                    }
                                });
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
    public void onInitComplete() {
        // By the time this runs, the first layout is done, so the starting page's holder can be
        // found and played.
        playVideo(curPosition);
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // Hides the tag on the previous page's holder before the new page becomes current.
        if (viewHolder != null && viewHolder.videoTag != null) {
            viewHolder.videoTag.setVisibility(View.GONE);
        }
        // While the first detail response is still pending, any selection refetches. Afterwards,
        // re-selecting the same page is ignored so the detail is not fetched twice.
        if (isFirst) {
            curPosition = position;
            workId = "" + mDataList.get(position).getId();
            mPresenter.getDetail(workId, userName);
        } else {
            if (position != curPosition) {
                curPosition = position;
                workId = "" + mDataList.get(position).getId();
                mPresenter.getDetail(workId, userName);
            }
        }
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        // The index is not used; releaseVideo stops every player through VideoManager.
        releaseVideo(position);
    }

    /**
     * 播放位于position位置的视频
     *
     * @param position
     */
    private void playVideo(int position) {
        // Returns null if the item is not laid out, in which case nothing plays until a later
        // call.
        viewHolder = (VideoAdapter.VideoViewHolder) recycleView.findViewHolderForLayoutPosition(position);
        ShortVideoBean shortVideoBean = videoAdapter.getDataByPosition(position);
        // A video that is already playing is not restarted, so repeated calls from setDetail and
        // onInitComplete are harmless.
        if (viewHolder != null && !viewHolder.videoView.isPlaying()) {
            viewHolder.videoView.setVideoPath(shortVideoBean.getVideoUrl());
            viewHolder.videoView.getMediaPlayer().setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                    if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        // The cover image stays visible until the first video frame renders, then
                        // it is hidden.
                        viewHolder.sdvCover.setVisibility(View.INVISIBLE);
                    } else if (what == IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED) {
                        // The rotation value from the info event is applied to the view itself.
                        viewHolder.videoView.setRotation(extra);
                    }
                    return false;
                }
            });
            viewHolder.videoView.getMediaPlayer().setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    showToast("视频出错，加载失败！", 4);
                    return false;
                }
            });
            viewHolder.videoView.setOnVideoProgressUpdateListener(new ListVideoView.OnVideoProgressListener() {
                @Override
                public void onProgress(float percent, long duration) {
                    // percent is scaled by 100 and truncated, e.g. 0.375 becomes 37.
                    viewHolder.progressBar.setProgress((int) (percent * 100));
                }
            });
            viewHolder.videoView.setLooping(true);
            // Prepares asynchronously so that opening the stream does not block the UI thread.
            viewHolder.videoView.prepareAsync();
        }
    }

    private void releaseVideo(int index) {
        VideoManager.releaseAll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause and start calls go to the shared VideoManager, not to a specific holder.
        VideoManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoManager.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees all players and stops bus delivery before the activity goes away.
        VideoManager.releaseAll();
        BusFactory.getBus().unregister(this);
    }

    @Override
    public void setDetail(ShortVideoBean entity) {
        // A response for a page that is no longer current is ignored.
        if (!workId.equals("" + entity.getId())) {
            return;
        }
        // Any answer, fresh or not stale, ends the first-load phase that onPageSelected checks.
        isFirst = false;
        // Replaces the list entry with the full detail so that the adapter and later count reads
        // see the fresh data.
        mDataList.set(curPosition, entity);
        videoAdapter.setData(mDataList);
        playVideo(curPosition);
    }

    @Override
    public void setError(String message) {
        // On failure, the video is still played using the item already held in the list.
        isFirst = false;
        showToast(message, 4);
        playVideo(curPosition);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void praiseSuccess() {
        if (viewHolder != null) {
            // Switches to the liked icon and shows the stored count plus one, e.g. 12 becomes
            // "13"; the list entry itself keeps 12.
            viewHolder.likeNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ShortVideoPlayActivity.this, R.drawable.short_video_play_like_on_icon),
                    null, null, null);
            viewHolder.likeNum.setText((mDataList.get(curPosition).getThumbsCount() + 1) + "");
        }
    }

    @Override
    public void praiseError(String value) {
        showToast(value, 4);
    }

    @Override
    public void setData(List<ShortVideoBean> value) {
        // Ends the load-more animation before the new items are appended.
        refresh.finishLoadMore();
        // Advances the page only on success, so after loading page 2 the next request asks for 3.
        page = page + 1;
        mDataList.addAll(value);
        videoAdapter.setData(mDataList);
    }

    @Override
    public void setDataError(String message) {
        // page stays unchanged, so the next pull-up retries the same page.
        refresh.finishLoadMore();
        showToast(message, 4);
    }

    @Override
    public void setFollowNum(String num) {
        if (viewHolder != null) {
            // Shows the forward count returned after a successful share on the current page's
            // holder.
            viewHolder.ForwordNum.setText(num);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.refreshCommentNum refreshCommentNum) {
        if (refreshCommentNum != null && viewHolder != null) {
            // Updates the current page's comment count from the bus event when a holder exists.
            viewHolder.CommentNum.setText(refreshCommentNum.getCommmentNum());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSuccess(Event.shareSuccess shareSuccess) {
        if (shareSuccess != null) {
            // After a share, refetches the forward count for the current item; the answer arrives
            // in setFollowNum.
            mPresenter.getFollowNum("" + mDataList.get(curPosition).getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMeng share SDK so share flows started from MShareBoard can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Shows a paged feed of circle posts for one tag, with an inline bar for commenting on them.
 * TopicDetailPresenter loads pages keyed by lastId and reports back through the TopicDetailView
 * callbacks, which fill mDataList and switch the loading mask between its states. A CommentEvent
 * from a list item stores the target post and reply index and opens the edit bar; onSend then
 * posts the comment, and commentSuccess inserts it into the stored post locally instead of
 * reloading. Event-bus subscribers also update like counts, drop posts by id and react to login;
 * the bus registration made in init is undone in onDestroy.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.circle;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.itemview.ItemPictureView;
import com.ixnevex.cloud.webtv.yunshang.circle.itemview.ItemTextView;
import com.ixnevex.cloud.webtv.yunshang.circle.itemview.ItemVideoView;
import com.ixnevex.cloud.webtv.yunshang.circle.topicdetail.TopicDetailContract;
import com.ixnevex.cloud.webtv.yunshang.circle.topicdetail.TopicDetailPresenter;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCoin;
import com.ixnevex.cloud.webtv.yunshang.home.AndroidBug5497Workaround;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.action.ActionLogUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.SingleChoiceDialog;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.view.editbar.EditBar;
import com.ixnevex.cloud.webtv.yunshang.view.editbar.EditBarOnClickListenerImpl;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.http.okhttp.OkHttpUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 练习模块-圈子
 */
@Route("practice_circle")
public class PracticeCircleActivity extends NewBaseActivity implements TopicDetailContract.TopicDetailView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.editbar)
    EditBar editbar;
    /**
     * Wraps mAdapter so the empty layout appears when mDataList has no items, which is why every
     * change notification goes to this wrapper rather than to mAdapter.
     */
    private EmptyWrapper emptyWrapper;
    private MultiItemTypeAdapter<CircleHomeBean> mAdapter;
    /**
     * The one list shared by mAdapter and the click handlers; it is only changed in place (clear,
     * addAll, set, remove) so the adapter keeps seeing the same list.
     */
    private List<CircleHomeBean> mDataList;
    /**
     * Paging cursor: "0" asks for the first page, and after each non-empty page it becomes the id
     * of the last item, so a page ending with id 1200 makes the next load-more ask for "1200".
     */
    private String lastId = "0";
    private TopicDetailPresenter mPresenter;
    /**
     * Set to false once onSend passes its check and restored by commentSuccess, commentError,
     * empty input, a failed login check or a login error.
     */
    private boolean editbarEnable = true;    //防止评论重复发送
    /**
     * Index in mDataList of the post being commented on, set by commentMessage and used by
     * commentSuccess to write the updated post back.
     */
    private int postion; //评论
    /**
     * Index in mBean's post list of the comment being replied to; a negative value means a
     * top-level comment on the post itself.
     */
    private int uPos;   //回复评论
    /**
     * Tag whose posts are loaded; also passed as "id" when opening the add-post screen.
     */
    protected String tagId = "342";
    private CircleHomeBean mBean; //上次点击的实体
    /**
     * content and date are captured when sending so commentSuccess can build a local entry
     * matching what was sent.
     */
    private String content;
    private String date;

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_circle;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        // White status bar with dark icons, and fitsSystemWindows keeps the layout below the
        // status bar.
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {
        // The mask stays in the loading state until the first setDatas or error callback replaces
        // it.
        loadMask.setStatus(LoadingLayout.Loading);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        // Registered here, before the first request, so comment, like, login and refresh events
        // reach this screen.
        BusFactory.getBus().register(this);
        mPresenter = new TopicDetailPresenter(this);
        String mTitle = getIntent().getStringExtra("title");
        title.setText(mTitle);
        // Here the bar only sends text, so its share, comment and collect buttons are hidden.
        editbar.hideShare(true);   //设置Gone评论控件的功能
        editbar.hideComment(true);
        editbar.hideCollect(true);

        // The list has to exist before the adapter is built around it.
        mDataList = new ArrayList<>();
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycleview_divider));
        recycleView.addItemDecoration(decoration);

        mAdapter = new MultiItemTypeAdapter<>(this, mDataList);
        // Each delegate decides for itself which items it renders, so picture, text and video
        // posts can share one list.
        mAdapter.addItemViewDelegate(new ItemPictureView(this, true));
        mAdapter.addItemViewDelegate(new ItemTextView(this, true));
        mAdapter.addItemViewDelegate(new ItemVideoView(this, true));
        emptyWrapper = new EmptyWrapper(mAdapter);
        emptyWrapper.setEmptyView(R.layout.layout_circle_content_emptyview);
        recycleView.setAdapter(emptyWrapper);

        // First request uses lastId "0", which asks for the first page.
        mPresenter.getDatas(tagId, lastId);
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shows a loading label on the button while the reload runs; every result callback
                // sets it back to the retry text.
                loadMask.setReloadButtonText("加载中...");
                // The cursor is reset so the reload starts from the first page, not after the last
                // loaded item.
                lastId = "0";
                mPresenter.getDatas(tagId, lastId);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh also starts again from the first page.
                lastId = "0";
                mPresenter.getDatas(tagId, lastId);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps lastId, so it continues after the last item already shown.
                mPresenter.getDatas(tagId, lastId);
            }
        });

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the detail screen using the tapped post's id as a string.
                Router.build("circle_detail")
                        .with("id", "" + mDataList.get(position).getId())
                        .go(PracticeCircleActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        editbar.setEditBarOnClickListener(new EditBarOnClickListenerImpl() {
            @Override
            public void onSend() {
                if (editbarEnable) {
                    // The flag is cleared before the asynchronous login check, so taps made while
                    // it is pending are ignored.
                    editbarEnable = false;
                    LoginUtils.checkLogin(PracticeCircleActivity.this, new LoginUtils.LoginCallBack() {
                        @Override
                        public void login(boolean isLogin) {
                            if (isLogin) {
                                content = editbar.getContent();
                                if (StringUtils.isNotEmpty(content)) {
                                    String topic;
                                    // A top-level comment sends an empty topic; a reply sends the
                                    // username of the author of the comment at uPos.
                                    if (uPos == -1)
                                        topic = "";
                                    else
                                        topic = mBean.getPostList().get(uPos).getUser().getUsername();
                                    date = DateUtils.getCurrentTime();
                                    mPresenter.sendComment(mBean.getId() + "", content, topic);
                                    // The input is cleared right away, but content still holds the
                                    // text for commentSuccess.
                                    editbar.clearContent();
                                } else {
                                    Toasty.normal(PracticeCircleActivity.this, "评论不能为空！").show();
                                    // Empty input sends nothing, so sending is enabled again at
                                    // once.
                                    editbarEnable = true;
                                }
                            } else {
                                Toasty.normal(PracticeCircleActivity.this, "尚未登录或登录已失效！").show();
                                // Not logged in: the login screen opens and sending is enabled
                                // again so the user can retry afterwards.
                                RouterManager.routerLogin(PracticeCircleActivity.this, 0);
                                editbarEnable = true;
                            }
                        }

                        @Override
                        public void error(String errorMsg) {
                            // A failed login check also re-enables sending.
                            editbarEnable = true;
                        }
                    });
                }
            }
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 1 is RecyclerView's dragging state: once the user starts dragging the
                // list, an open edit bar is cleared and hidden, and any typed text is lost.
                if (1 == newState) {
                    if (editbar.getVisibility() == View.VISIBLE) {
                        editbar.clearContent();
                        editbar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void setDatas(List<CircleHomeBean> list, boolean isLoadMore) {
        // Any page that arrives dismisses the mask and puts back the retry text that onReload
        // replaced.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        // The cursor moves only on a non-empty page, so an empty load-more leaves it where it was.
        if (list != null && list.size() > 0)
            lastId = list.get(list.size() - 1).getId() + "";
        // Load-more appends to the list; a refresh replaces it.
        if (isLoadMore) {
            refresh.finishLoadMore();
            mDataList.addAll(list);
        } else {
            // A refresh that returns no items turns load-more off, and one that returns items
            // turns it back on.
            if (list != null && list.size() > 0) {
                refresh.setEnableLoadMore(true);
            } else {
                refresh.setEnableLoadMore(false);
            }
            refresh.finishRefresh();
            mDataList.clear();
            mDataList.addAll(list);
        }
        // Notifying the wrapper lets it switch between the empty view and the list.
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void setBase(CircleHomeBean.TagList base) {

    }

    @Override
    public void setNetError(String msg) {
        // Every error state stops both the refresh and load-more indicators before showing the
        // mask with the message.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setNoNetworkText(msg);
    }

    @Override
    public void setError(String msg) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setErrorText(msg);
    }

    @Override
    public void setEmpty(String msg) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setEmptyText(msg);
    }

    @Override
    public void setLog(String msg) {
        // Ends the load-more indicator and only logs the message.
        refresh.finishLoadMore();
        Log.i("info", msg);
    }

    @Override
    public void showMessage(String msg) {
        // Ends the load-more indicator and shows the message as a toast.
        refresh.finishLoadMore();
        Toasty.normal(this, msg).show();
    }

    @Override
    public void setBaseError(String msg) {
        // Unlike the other error callbacks, this one leaves the refresh indicators alone and only
        // changes the mask.
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(msg);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void commentSuccess(int id, String msg, int isReply) {
        Toasty.normal(this, msg).show();
        //圈子评论成功,用已发表的内容刷新
        String headIcon;
        String userName;
        String nickName;
        // The nickname, username and head icon are read from app config and cast to String.
        nickName = (String) AppContext.getApp().getConValue("nickName");
        userName = (String) AppContext.getApp().getConValue("userName");
        headIcon = (String) AppContext.getApp().getConValue("headicon");
        CircleHomeBean.PostList bean;
        // isReply 0 gives a type 1 entry aimed at the post's author; anything else gives a type 2
        // entry aimed at the author of the comment at uPos.
        if (isReply == 0) {
            bean = new CircleHomeBean.PostList(date, id, 1, content, new CircleHomeBean.User(nickName, headIcon, userName, false), mBean.getUser());
        } else {
            bean = new CircleHomeBean.PostList(date, id, 2, content, new CircleHomeBean.User(nickName, headIcon, userName, false), mBean.getPostList().get(uPos).getUser());
        }
        // With 4 or more entries, the new one goes first and the last entry is removed, so
        // the size stays the same. For example, 4 entries become 5 and then 4 again.
        if (mBean.getPostList() != null && mBean.getPostList().size() >= 4) {
            mBean.getPostList().add(0, bean);
            mBean.getPostList().remove(mBean.getPostList().size() - 1);
        } else if (mBean.getPostList() == null) {
            List<CircleHomeBean.PostList> list = new ArrayList<>();
            list.add(bean);
            mBean.setPostList(list);
        } else {
            mBean.getPostList().add(0, bean);
        }
        // The count goes up by one even when the shown list was trimmed, so it can exceed the
        // number of entries shown.
        mBean.setPostCount(mBean.getPostCount() + 1);
        // mBean is written back at postion so the row shows the new entry after the wrapper is
        // notified.
        mDataList.set(postion, mBean);
        emptyWrapper.notifyDataSetChanged();
        editbar.clearContent();
        // Closes the bar and re-enables sending now that the comment is done.
        editbar.setVisibility(View.GONE);
        editbarEnable = true;

        // A coin reward is requested only when the integralSwitch config value is "1".
        if (((String) ((AppContext) getApplication()).getConfData().get("integralSwitch")).equals("1")) {
            getCommentCoin();
        }
    }

    //获取圈子评论积分
    private void getCommentCoin() {
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://api.service.example/api");
        JSONObject object = new JSONObject();
        String accountNo = (String) AppContext.getApp().getConValue("userName");
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.version);
            object.put("name", "gainCoin");
            object.put("username", accountNo);
            object.put("type", 7);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte().url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCoin>(new JsonGenericsSerializator(), map.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged; the comment itself has already been
                        // posted.
                        Log.i("coin_error", e.toString());
                    }

                    @Override
                    public void onResponse(JsonCoin response, int id) {
                        // Code 200 shows the coin amount in a toast; other codes are turned into a
                        // message by getScoreMessage and only logged.
                        if (response.getCode() == 200) {
                            Toasty.normal(PracticeCircleActivity.this, "成功评论，获得" + response.getData().getCoin() + "金币！").show();
                        } else {
                            Log.i("coin_error", LoginUtils.getScoreMessage(response.getCode()));
                        }
                    }
                });
    }

    @Override
    public void commentError(String msg) {
        Toasty.normal(this, msg).show();
        // Re-enables sending so the user can try again; the input was already cleared in onSend.
        editbarEnable = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentMessage(Event.CommentEvent event) {
        if (event != null) {
            mBean = event.getBean();
            postion = event.getPostion();
            uPos = event.getuPos();
            editbar.setVisibility(View.VISIBLE);
            editbar.changeStateSend(this);
            if (uPos < 0) {
                editbar.setEditTextHint("评论");
            } else {
                editbar.setEditTextHint("回复:" + mBean.getPostList().get(uPos).getUser().getNickName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void praiseMessage(Event.praiseRefreshEvent event) {
        if (event != null) {
            int id = event.getTopicId();
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getId() == id) {
                    if (event.getType() == 1) {
                        mDataList.get(i).setLove(true);
                        mDataList.get(i).setLoveCount(mDataList.get(i).getLoveCount() + 1);
                    } else {
                        mDataList.get(i).setLove(false);
                        mDataList.get(i).setLoveCount(mDataList.get(i).getLoveCount() - 1);
                    }
                }
            }
            emptyWrapper.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage event) {
        if (event != null) {
            mPresenter.getBaseInfo(tagId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.circleRefresh event) {
        if (event != null) {
            if (mDataList != null) {
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).getId() == event.getTopicId()) {
                        mDataList.remove(i);
                        emptyWrapper.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //先返回正常状态
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking and video playback follow the lifecycle, and each call here is
        // matched by one in onPause under the same page name.
        StatService.onResume(this);
        StatService.onPageStart(this, "圈子话题");
        MobclickAgent.onPageStart("圈子话题");
        MobclickAgent.onResume(this);
        GSYVideoManager.onResume();
        ActionLogUtils.getInstance().onResume(this, "circleTopic");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(this, "圈子话题");
        MobclickAgent.onPageEnd("圈子话题");
        MobclickAgent.onPause(this);
        GSYVideoManager.onPause();
        ActionLogUtils.getInstance().onPause(this, "circleTopic");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in init and releases all video players.
        BusFactory.getBus().unregister(this);
        GSYVideoManager.releaseAllVideos();
    }

    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.add_btn:
                new SingleChoiceDialog.Builder(this)
                        .setTitle("类型", R.color.global_gray_lv2)
                        .addList(new String[]{"图文", "视频"})
                        .setCancelTextColor(R.color.global_base)
                        .setOnItemClickListener(new SingleChoiceDialog.OnItemClickListener() {
                            @Override
                            public void OnItemClick(String s, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", tagId);
                                switch (position) {
                                    case 0:
                                        bundle.putInt("type", 5);
                                        break;
                                    case 1:
                                        bundle.putInt("type", 6);
                                        break;
                                }
                                RouterManager.intercepterRouter("circle_add", bundle, -1, PracticeCircleActivity.this);
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }
}

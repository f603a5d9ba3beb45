/*
 * Shows the circle home screen: a collapsing header with a horizontal strip of topics, above a
 * pager of two moment tabs. onActivityCreated reads title and isActivity from the arguments,
 * creates the presenter, registers on the event bus, builds the views and listeners, and then
 * calls lazyLoad. The first topic request goes out only once the fragment is both visible and has
 * a view. The presenter answers through topicSuccess, topicError, topicEmpty and topicNetError,
 * which switch loadMask and appBar between states. Topics are fetched again on an empty-view tap,
 * on reload, on the moment tab's refresh callback and on login events. Video playback follows the
 * resume, pause, hide and destroy callbacks.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.base.DoubleClickBackToContentTopListener;
import com.ixnevex.cloud.webtv.yunshang.circle.fragment.CircleMomentFragment;
import com.ixnevex.cloud.webtv.yunshang.circle.fragment.friend.FriendMomentFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NotchSizeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.action.ActionLogUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.SingleChoiceDialog;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.utils.glideUtil.GlideRoundTransform;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子首页
 */
public class CircleHomeFragment extends BaseFragment implements CircleHomeContract.CircleView, DoubleClickBackToContentTopListener.IBackToContentTopView {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingLayout;
    @BindView(R.id.add_topic)
    ImageView addTopic;
    @BindView(R.id.topic_more)
    TextView topicMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.topic_layout)
    LinearLayout topicLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.circle_top)
    View mTitleTop;
    @BindView(R.id.back_btn)
    ImageButton backBtn;

    /**
     * Header text. A null or empty value falls back to the default text in initView.
     */
    private String title;
    /**
     * True when hosted by CircleHomeActivity. The back button's click handler casts the host to
     * that class, so this must only be true there.
     */
    private boolean isActivity = false;
    /**
     * Backing list shared with commonAdapter. topicSuccess replaces its contents in place so the
     * adapter sees them, and item clicks index into it by position.
     */
    private List<CircleHomeBean.TagList> topicList;
    private CommonAdapter commonAdapter;
    /**
     * Wraps commonAdapter and shows textView while topicList is empty, so change notifications
     * must go through this wrapper.
     */
    private EmptyWrapper emptyWrapper;
    /**
     * Empty-state view, which also shows the loading text after a tap.
     */
    private TextView textView;

    /**
     * Tab titles, filled by initTab before the pager adapter receives them. Their order matches
     * the order of the pages.
     */
    private List<String> stringList;
    private CircleHomePresenter mPresenter;
    /**
     * Set once a view exists. lazyLoad needs it because setUserVisibleHint can arrive before
     * onCreateView.
     */
    private boolean mIsPrepared;
    /**
     * Set when the first load starts, so lazyLoad fetches at most once. Later refreshes call the
     * presenter directly.
     */
    private boolean mIsInited;

    /**
     * The framework recreates fragments through this no-argument constructor, so state must travel
     * in the arguments.
     */
    public CircleHomeFragment() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActivity(boolean activity) {
        isActivity = activity;
    }

    @SuppressLint("InflateParams")
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_home, null);
        ButterKnife.bind(this, view);
        mIsPrepared = true;
        return view;
    }

    /**
     * Same as newInstance(title, false): the back button stays hidden and the notch spacer logic
     * applies.
     */
    public static CircleHomeFragment newInstance(String title) {
        CircleHomeFragment fragment = new CircleHomeFragment();
        fragment.setTitle(title);
        fragment.setActivity(false);
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("isActivity", false);
        // Arguments survive recreation, unlike the values set by setTitle and setActivity, so
        // onActivityCreated re-reads them.
        fragment.setArguments(args);
        return fragment;
    }

    public static CircleHomeFragment newInstance(String title, boolean isActivity) {
        CircleHomeFragment fragment = new CircleHomeFragment();
        fragment.setTitle(title);
        fragment.setActivity(isActivity);
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("isActivity", isActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            isActivity = getArguments().getBoolean("isActivity");
        }
        // Created before initView and setListener, since their callbacks and lazyLoad call it.
        mPresenter = new CircleHomePresenter(this);
        // Paired with the unregister call in onDestroy.
        BusFactory.getBus().register(this);
        initView();
        setListener();
        // Covers a fragment that is already visible when its view is ready. The user-visible hint
        // defaults to true, so inside CircleHomeActivity the load starts here unless that activity
        // has already switched the hint off.
        lazyLoad();
    }

    public void lazyLoad() {
        // All three must hold: visible, view ready, and not yet loaded.
        if (!getUserVisibleHint() || !mIsPrepared || mIsInited) {
            return;
        }
        loadData();
    }

    private void loadData() {
        // The flag is set before the request, so a repeated visibility change while it is in
        // flight does not start another one.
        mIsInited = true;
        mPresenter.getTopic();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
            ActionLogUtils.getInstance().onResume(getActivity(), "circleHome");
        } else {
            ActionLogUtils.getInstance().onPause(getActivity(), "circleHome");
        }
    }

    private void initView() {
        // The screen stays in the loading state until one of the presenter callbacks changes it.
        loadMask.setStatus(LoadingLayout.Loading);
        topicList = new ArrayList<>();
        if (isActivity) {
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((CircleHomeActivity)getActivity()).finishActivity();
                }
            });
            mTitleTop.setVisibility(View.GONE);
        } else {
            backBtn.setVisibility(View.GONE);
            // Outside activity mode on notched devices, the top spacer is resized to 45dp.
            if (NotchSizeUtil.hasNotchInScene(getActivity())){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleTop.getLayoutParams();
                layoutParams.height = StringUtils.dip2px(getContext(),45);
                mTitleTop.setLayoutParams(layoutParams);
            }
        }

        List<Fragment> pageView = new ArrayList<>();
        mTitle.setText(StringUtils.isEmpty(title) ? "圈子" : title);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        commonAdapter = new CommonAdapter<CircleHomeBean.TagList>(getContext(), R.layout.item_circle_home_topic, topicList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(ViewHolder holder, CircleHomeBean.TagList bean, int position) {
                TextView title = (TextView) holder.getView(R.id.title);
                ImageView cover = (ImageView) holder.getView(R.id.cover);
                // Shows the topic name wrapped in '#', for example a name "A" becomes "#A#".
                title.setText("#" + bean.getName() + "#");
                // Loading through the application context ties the Glide request to the app
                // lifecycle rather than the activity's.
                Glide.with(getActivity().getApplicationContext()).load(bean.getPic())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .optionalTransform(new GlideRoundTransform(4)))
                        .into(cover);
            }
        };

        emptyWrapper = new EmptyWrapper<>(commonAdapter);
        textView = new TextView(getContext());
        textView.setText("暂无话题,点击试试！");
        textView.setPadding(10, 40, 10, 40);
        textView.setBackgroundResource(R.color.global_background);
        textView.setTextColor(ContextCompat.getColor(getContext(),R.color.global_black_lv1));
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        // A tap shows the loading text and fetches again. topicSuccess restores the prompt text.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setText("加载中...");
                mPresenter.getTopic();
            }
        });
        emptyWrapper.setEmptyView(textView);
        recyclerView.setAdapter(emptyWrapper);
        initTab();
        // The moment tab's refresh callback reloads the topic strip through doRefresh.
        CircleMomentFragment circleMomentFragment = CircleMomentFragment.newInstance(this);
        circleMomentFragment.setRefreshHotTopic(new CircleMomentFragment.RefreshHotTopic() {
            @Override
            public void refresh() {
                doRefresh();
            }
        });
        pageView.add(circleMomentFragment);
        pageView.add(new FriendMomentFragment());
        // Page order must match stringList: index 0 is the latest-moments page and index 1 the
        // friend page. backToContentTop depends on this order.
        CirclePagerAdapter homePagerAdapter = new CirclePagerAdapter(getChildFragmentManager(), pageView);
        homePagerAdapter.setData(stringList);
        viewPager.setAdapter(homePagerAdapter);
        // With two pages, a limit of 1 keeps both page fragments alive while switching.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setListener() {
        addTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SingleChoiceDialog.Builder(getContext())
                        .setTitle("类型",R.color.global_gray_lv2)
                        .addList(new String[]{"图文", "视频"})
                        .setCancelTextColor(R.color.global_base)
                        .setOnItemClickListener(new SingleChoiceDialog.OnItemClickListener() {
                            @Override
                            public void OnItemClick(String string, int position) {
                                Bundle bundle = new Bundle();
                                // The first dialog entry routes to "circle_add" with type 1, the
                                // second with type 2. The event is logged for either choice.
                                switch (position) {
                                    case 0:
                                        bundle.putInt("type", 1);
                                        RouterManager.intercepterRouter("circle_add", bundle, -1, getActivity());
                                        break;
                                    case 1:
                                        bundle.putInt("type", 2);
                                        RouterManager.intercepterRouter("circle_add", bundle, -1, getActivity());
                                        break;
                                }
                                ActionLogUtils.getInstance().onEvent("flowScene","home","circleAdd");
                            }
                        }).show();

            }
        });

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The topic id is sent as a string extra.
                Router.build("circle_topic")
                        .with("id", "" + topicList.get(position).getId())
                        .go(CircleHomeFragment.this);
                ActionLogUtils.getInstance().onEvent("flowScene","home","circleTopic");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        topicMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows loading text until a presenter callback resets it to the retry
                // text.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getTopic();
            }
        });

        // Clicks on the title bar go to DoubleClickBackToContentTopListener with this fragment as
        // its view, which implements backToContentTop.
        titleLayout.setOnClickListener(new DoubleClickBackToContentTopListener(this));
    }

    public void doRefresh(){
        mPresenter.getTopic();
    }

    /**
     * 请求话题成功后处理
     */
    @Override
    public void topicSuccess(List<CircleHomeBean.TagList> list) {
        // The app bar is shown again here, because topicEmpty may have hidden it.
        appBar.setVisibility(View.VISIBLE);
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        if (textView != null) {
            textView.setText("暂无话题,点击试试！");
        }
        // The header expands only when topics exist. An empty list instead leaves textView showing
        // through emptyWrapper.
        if (list.size() > 0) {
            appBar.setExpanded(true, true);
        }
        topicList.clear();
        topicList.addAll(list);
        emptyWrapper.notifyDataSetChanged();
    }

    /**
     * 请求话题报错处理
     */
    @Override
    public void topicError(String errorMessage) {
        appBar.setVisibility(View.VISIBLE);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(errorMessage);
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * 请求话题为空
     */
    @Override
    public void topicEmpty(String message) {
        // Unlike a successful but empty list, this hides the whole app bar, topic strip included.
        loadMask.setStatus(LoadingLayout.Success);
        appBar.setVisibility(View.GONE);
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * 网络错误处理
     */
    @Override
    public void topicNetError(String message) {
        appBar.setVisibility(View.VISIBLE);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setNoNetworkText(message);
        // The message is set before the status changes, so the no-network view opens with it.
        loadMask.setStatus(LoadingLayout.No_Network);
    }

    private void initTab() {
        stringList = new ArrayList<>();
        stringList.add("最新动态");
        stringList.add("好友动态");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        StatService.onPageStart(this.getContext(), "圈子首页");
        MobclickAgent.onPageStart("圈子首页");
        MobclickAgent.onResume(getContext());
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(getContext(), "圈子首页");
        MobclickAgent.onPageEnd("圈子首页");
        MobclickAgent.onPause(getContext());
        GSYVideoManager.onPause();
    }

    /**
     * Returns true when the player was in fullscreen and has left it, so the caller can skip its
     * own back handling.
     */
    public boolean onBackPressed() {
        //全屏播放时先退出全屏
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding, as CircleHomeActivity does when it switches fragments, stops and releases all
        // playing videos.
        if (hidden) {
            GSYVideoManager.releaseAllVideos();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Videos are released and the bus registration from onActivityCreated is dropped.
        GSYVideoManager.releaseAllVideos();
        BusFactory.getBus().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(final Event.LoginMessage loginMessage) {
        if (loginMessage != null) {
            // After a login event, topics are fetched again.
            mPresenter.getTopic();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentMessage(Event.CommentEvent event) {
        if (event != null) {
            // A comment event collapses the header so the moment list gets more space.
            appBar.setExpanded(false);
        }
    }

    @Override
    public void backToContentTop() {
        // Posts 1 when the first tab (latest moments) is showing, and 2 otherwise.
        if (viewPager.getCurrentItem() == 0) {
            BusFactory.getBus().post(new Event.backToTopEvent(1));
        } else {
            BusFactory.getBus().post(new Event.backToTopEvent(2));
        }
    }
}

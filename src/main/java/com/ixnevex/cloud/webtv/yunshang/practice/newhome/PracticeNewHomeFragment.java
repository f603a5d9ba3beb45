/*
 * Builds and drives a practice home screen whose view is created once and whose data loads lazily,
 * only after the view is bound and the fragment is visible to the user. PracticeNewHomePresenter
 * fetches the home data, the user's volunteer status and the menu, and calls back into setData,
 * setIsVolunteer, setMenuList or setError. Those callbacks fill the digit counters, the news
 * flipper, the banner and a two-tab pager of child fragments. A fixed 15-item navigation grid
 * routes by item id, and many of its items first check login and the cached volStatus/volId.
 * EventBus subscriptions re-read the user name and refetch volunteer status after login or
 * activity events.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qinanyu.bannerview.holder.SimpleHolderCreator;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemSkipUtils;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeHomeMenuBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeHomeMenuListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeNewHomeBean;
import com.ixnevex.cloud.webtv.yunshang.practice.newhome.fragment.act.PracticeHomeActFragment;
import com.ixnevex.cloud.webtv.yunshang.practice.newhome.fragment.news.PracticeHomeNewsFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.view.PersonalViewPager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of the contract: the presenter created in onCreateView delivers every
 * network result through the four overridden set* methods below.
 */
public class PracticeNewHomeFragment extends BaseFragment implements PracticeNewHomeContract.PracticeNewHomeView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.act_num_layout)
    LinearLayout actNumLayout;
    @BindView(R.id.vol_num_layout)
    LinearLayout volNumLayout;
    @BindView(R.id.flipper_layout)
    CardView flipperLayout;
    @BindView(R.id.banner)
    SimpleBannerView mBanner;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    PersonalViewPager viewPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.navigation_rv)
    RecyclerView navigationRv;
    /**
     * Cached root view; onCreateView inflates and binds only while this is null, then returns the
     * same instance on later calls.
     */
    private View view;
    private PracticeNewHomePresenter mPresenter;
    /**
     * userName is read from AppContext in initView and again in the two EventBus handlers, and is
     * passed to every presenter request that needs the user.
     */
    private String instId, titleName, userName;
    /**
     * Built by setNews and read by the flipper click listeners at click time, so it must be filled
     * before the flipper rows are created.
     */
    private List<GlobalNewsBean> indexList;
    /**
     * When true, initView hides the title bar.
     */
    private boolean isBottom;
    /**
     * Volunteer state code set only by setIsVolunteer: 0 no volunteer record, 1 PASS, 2
     * NOT_VERIFY, 3 NOT_PASS, 4 DEL; the navigation click branches test it.
     */
    private int volStatus = 0;
    /**
     * Decimal string of the volunteer id, or "0" when there is none; case 12 parses it back to an
     * int.
     */
    private String volId = "0";
    /**
     * Filled by newData with ids 0 to 14 in order, and those ids are the keys of the navigation
     * click switch.
     */
    private List<NavigationBean> navigationListBean = new ArrayList<>();
    private List<String> bannerList = new ArrayList<>();
    private CommonAdapter navigationAdapter;
    /**
     * mIsPrepared becomes true once the view is bound; mIsInited becomes true when loadData runs,
     * so loadData runs at most once per fragment instance.
     */
    private boolean mIsPrepared;
    private boolean mIsInited;
    /**
     * Set to true by pull-to-refresh and not reset anywhere below, so setData takes the
     * event-posting branch whenever the pager already has an adapter.
     */
    private boolean isRefresh = false;

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    @Override
    @SuppressLint("InflateParams")
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding, presenter creation and the first lazyLoad happen only on the first
        // call; later calls return the cached view without rebinding.
        if (view == null) {
            // Bundle values overwrite whatever the setters stored, so a fragment restored by the
            // system still gets its instId, title and isBottom.
            if (getArguments() != null) {
                instId = getArguments().getString("instId");
                titleName = getArguments().getString("titleName");
                isBottom = getArguments().getBoolean("isBottom");
            }
            view = inflater.inflate(R.layout.fragment_practice_home_new, null);
            ButterKnife.bind(this, view);
            mPresenter = new PracticeNewHomePresenter(this);
            // Order matters: the flag must be set before lazyLoad, which returns early while it is
            // false; data loads here only if the fragment is already visible.
            mIsPrepared = true;
            lazyLoad();
        }
        return view;
    }

    /**
     * Values go into plain fields through the setters and also into the argument Bundle, which
     * onCreateView reads back when the fragment is recreated.
     */
    public static PracticeNewHomeFragment newInstance(String instId, String titleName, boolean isBottom) {
        PracticeNewHomeFragment fragment = new PracticeNewHomeFragment();
        fragment.setInstId(instId);
        fragment.setTitleName(titleName);
        fragment.setBottom(isBottom);
        Bundle args = new Bundle();
        args.putString("instId", instId);
        args.putString("titleName", titleName);
        args.putBoolean("isBottom", isBottom);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads only when all three hold: visible to the user, view bound and not loaded yet.
     * Otherwise setUserVisibleHint retries later.
     */
    public void lazyLoad() {
        if (!getUserVisibleHint() || !mIsPrepared || mIsInited) {
            return;
        } else {
            loadData();
        }
    }

    private void loadData() {
        mIsInited = true;
        initView();
        setListener();
    }

    /**
     * May be called before onCreateView; then mIsPrepared is false and nothing loads. Each time
     * the fragment becomes visible after binding, volunteer status is fetched again, even right
     * after the first load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
            // Guards mPresenter, which is null until onCreateView has run.
            if (mIsPrepared) {
                mPresenter.getIsVolunteer(userName);
            }
        }
    }


    /**
     * Runs once through loadData. userName must be read before the three presenter requests that
     * pass it, and newData must fill the list before the adapter is built on it.
     */
    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        // Only pull-down refresh is used; the footer set below never triggers because load-more is
        // off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Registered once here, because loadData is guarded by mIsInited; onDestroy unregisters.
        BusFactory.getBus().register(this);
        userName = (String) AppContext.getApp().getConValue("userName");
        newData();
        if (isBottom) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
        }
        title.setText(titleName);
        // Five columns, so the 15 navigation items lay out as three rows of five.
        navigationRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        navigationRv.setAdapter(navigationAdapter = new CommonAdapter<NavigationBean>(getContext(), R.layout.item_practice_navigation, navigationListBean) {
            @Override
            protected void convert(ViewHolder holder, NavigationBean bean, int position) {
                holder.setText(R.id.title, bean.getName());
                ImageView coverView = holder.getView(R.id.cover);
                // getLogo returns a drawable resource id, which Glide loads with the default cover
                // as placeholder and error image.
                Glide.with(PracticeNewHomeFragment.this.getContext()).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(coverView);
            }
        });
        // Three independent requests, each answered through its own callback: setData or setError,
        // setIsVolunteer, and setMenuList.
        mPresenter.getData(instId, userName);
        mPresenter.getIsVolunteer(userName);
        mPresenter.getMenu();
    }

    private void setListener() {
        // Reload after an error refetches home data and menu but not volunteer status; setData and
        // setError both restore the button text changed here.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getData(instId, userName);
                mPresenter.getMenu();
            }
        });
        // isRefresh is set before the requests so that setData posts refresh events to the
        // existing tab fragments instead of rebuilding the pager.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                mPresenter.getData(instId, userName);
                mPresenter.getIsVolunteer(userName);
                mPresenter.getMenu();
            }
        });
        navigationAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Switches on the bean id rather than the position; they coincide because newData
                // adds items in id order 0 to 14.
                switch (navigationListBean.get(position).getId()) {
                    // Logged-in users with status 1 or 2 only get a toast; status 0, 3 or 4 opens
                    // the volunteer sign-up form with an empty id.
                    case 0:
                        LoginUtils.checkLogin(getActivity(), new LoginUtils.LoginCallBack() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    if (volStatus == 1) {
                                        Toasty.normal(getContext(), "您已经是志愿者！").show();
                                    } else if (volStatus == 2) {
                                        Toasty.normal(getContext(), "您志愿者资格审核中！").show();
                                    } else {
                                        Router.build("practice_volunteer_sign").with("isVolunteer", true).with("id", "").with("instId", instId).go(PracticeNewHomeFragment.this);
                                    }
                                } else {
                                    Toasty.normal(getContext(), "尚未登录或登录已失效！").show();
                                    RouterManager.routerLogin(getContext(), 0);
                                }
                            }

                            @Override
                            public void error(String error) {

                            }
                        });
                        break;
                    // Opens the volunteer list with no login check.
                    case 1:
                        RouterManager.router("practice_vol_new", PracticeNewHomeFragment.this);
                        break;
                    // Only an approved volunteer (status 1) passes its own id; any other state
                    // passes "0". The status code is forwarded either way.
                    case 2:
                        if (volStatus == 1) {
                            Router.build("practice_team_list").with("id", volId).with("status", volStatus).with("instId", instId).go(PracticeNewHomeFragment.this);
                        } else {
                            Router.build("practice_team_list").with("id", "0").with("status", volStatus).with("instId", instId).go(PracticeNewHomeFragment.this);
                        }
                        break;
                    // Requires login; a non-approved user is sent with id "0" instead of volId.
                    case 3:
                        LoginUtils.checkLogin(getActivity(), new LoginUtils.LoginCallBack() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    if (volStatus == 1) {
                                        Router.build("practice_order").with("id", volId).with("instId", instId).with("userName", userName).go(PracticeNewHomeFragment.this);
                                    } else {
                                        Router.build("practice_order").with("id", "0").with("instId", instId).with("userName", userName).go(PracticeNewHomeFragment.this);
                                    }
                                } else {
                                    Toasty.normal(getContext(), "尚未登录或登录已失效！").show();
                                    RouterManager.routerLogin(getContext(), 0);
                                }
                            }

                            @Override
                            public void error(String error) {

                            }
                        });
                        break;
                    // The QR route opens only for status 1; status 2 and every other state get
                    // different toasts.
                    case 4:
                        LoginUtils.checkLogin(getActivity(), new LoginUtils.LoginCallBack() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    if (volStatus == 1) {
                                        Router.build("practice_qr_code").with("volId", volId).go(PracticeNewHomeFragment.this);
                                    } else if (volStatus == 2) {
                                        showToast("志愿者资格审核中！", 4);
                                    } else {
                                        showToast("请先成为志愿者！", 4);
                                    }
                                } else {
                                    Toasty.normal(getContext(), "尚未登录或登录已失效！").show();
                                    RouterManager.routerLogin(getContext(), 0);
                                }
                            }

                            @Override
                            public void error(String error) {

                            }
                        });

                        break;
                    case 5:
                        // Opens the generic web route with the grid item's name as title and a
                        // fixed page URL.
                        Router.build("adv").with("title", navigationListBean.get(position).getName()).with("url", "http://practice.example/preach").go(PracticeNewHomeFragment.this);
                        break;
                    case 6:
                        Router.build("practice_donate_new").go(PracticeNewHomeFragment.this);
                        break;
                    case 7:
                        Router.build("practice_circle").with("title", navigationListBean.get(position).getName()).go(PracticeNewHomeFragment.this);
                        break;
                    // Reuses the picture-text list route with type "1" and the item's name as
                    // title.
                    case 8:
                        Router.build("teletext_list").with("title", navigationListBean.get(position).getName()).with("type", "1").go(PracticeNewHomeFragment.this);
                        break;
                    case 9:
                        Router.build("practice_study_list").with("title", navigationListBean.get(position).getName()).go(PracticeNewHomeFragment.this);
                        break;
                    // Service upload requires login and status 1; actId is passed empty.
                    case 10:
                        LoginUtils.checkLogin(getActivity(), new LoginUtils.LoginCallBack() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    if (volStatus == 1) {
                                        Router.build("practice_apply").with("volId", volId).with("userName", userName).with("actId", "").go(PracticeNewHomeFragment.this);
                                    } else if (volStatus == 2) {
                                        showToast("您的志愿者资格审核中，请耐心等待~", 4);
                                    } else {
                                        showToast("请先成为志愿者", 4);
                                    }
                                } else {
                                    Toasty.normal(getContext(), "尚未登录或登录已失效！").show();
                                    RouterManager.routerLogin(getContext(), 0);
                                }
                            }

                            @Override
                            public void error(String error) {

                            }
                        });
                        break;
                    // Requires login only, so a non-volunteer reaches the score shop with volId
                    // "0".
                    case 11:
                        LoginUtils.checkLogin(getActivity(), new LoginUtils.LoginCallBack() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    Router.build("practice_score_shop").with("id", volId).with("userName", userName).go(PracticeNewHomeFragment.this);
                                } else {
                                    Toasty.normal(getContext(), "尚未登录或登录已失效！").show();
                                    RouterManager.routerLogin(getContext(), 0);
                                }
                            }

                            @Override
                            public void error(String error) {

                            }
                        });
                        break;
                    // No login check. parseInt succeeds because volId only ever holds "0" or a
                    // number written by setIsVolunteer, so a non-volunteer is sent as id 0.
                    case 12:
                        Router.build("practice_rank").with("instId", instId).with("id", Integer.parseInt(volId)).go(PracticeNewHomeFragment.this);
                        break;
                    case 13:
                        // Same web route as case 5, with a different fixed URL.
                        Router.build("adv").with("title", navigationListBean.get(position).getName()).with("url", "http://help.example/Civilized_help/index_mlhl.html").go(PracticeNewHomeFragment.this);
                        break;
                    // Requires login; passes volId, instId, the raw status code and userName
                    // together.
                    case 14:
                        LoginUtils.checkLogin(getActivity(), new LoginUtils.LoginCallBack() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    Router.build("practice_center").with("id", volId).with("instId", instId).with("status", volStatus).with("userName", userName).go(PracticeNewHomeFragment.this);
                                } else {
                                    Toasty.normal(getContext(), "尚未登录或登录已失效！").show();
                                    RouterManager.routerLogin(getContext(), 0);
                                }
                            }

                            @Override
                            public void error(String error) {

                            }
                        });
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Only page selection is handled: it requests a new measure and layout pass of the pager
        // each time the tab changes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                viewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * ButterKnife routes clicks on these seven view ids here; the ids are fixed in the layout.
     */
    @OnClick({R.id.street_enter_btn, R.id.service_enter_btn, R.id.love_enter_btn, R.id.map_enter_btn, R.id.back_btn, R.id.more, R.id.brand_enter_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // The back button finishes nothing itself; it posts an event that an EventBus
                // subscriber elsewhere handles.
                BusFactory.getBus().post(new Event.finishActivity());
                break;
            case R.id.street_enter_btn:
                Router.build("practice_sub_street").with("id", instId).go(PracticeNewHomeFragment.this);
                break;
            case R.id.brand_enter_btn:
                Router.build("practice_brand_list").go(PracticeNewHomeFragment.this);
                break;
            case R.id.service_enter_btn: //服务大厅
                // Passes instId as both id and streetId with type list "0,3", while the
                // love-matching entry passes type "1" and no streetId.
                Router.build("practice_activity_list").with("id", instId).with("streetId", instId).with("title", "服务大厅").with("type", "0,3").go(PracticeNewHomeFragment.this);
                break;
            case R.id.love_enter_btn: // 爱心对接
                Router.build("practice_activity_list").with("id", instId).with("title", "爱心对接").with("type", "1").go(PracticeNewHomeFragment.this);
                break;
            case R.id.map_enter_btn:
                Router.build("practice_map").with("instId", instId).go(PracticeNewHomeFragment.this);
                break;
            // Depends on the tab order set in setData: tab 0 is the news fragment, so it opens the
            // news list with a fixed catalog id; any other tab opens the activity list.
            case R.id.more: //更多
                if (tabLayout.getCurrentTab() == 0) {
                    Router.build("newslist").with("title", "实践动态").with("id", "10170").go(this);
                } else {
                    Router.build("practice_activity_list").with("id", instId).with("title", "实践活动").with("type", "0,3").go(this);
                }
                break;
        }
    }

    /**
     * Runs on the main thread after a login event, so the volunteer checks in the grid use the
     * newly logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage login) {
        if (login != null) {
            userName = (String) AppContext.getApp().getConValue("userName");
            mPresenter.getIsVolunteer(userName);
        }
    }

    /**
     * Same refresh of user name and volunteer status, triggered by an activity refresh event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.PracticeActRefresh login) {
        if (login != null) {
            userName = (String) AppContext.getApp().getConValue("userName");
            mPresenter.getIsVolunteer(userName);
        }
    }

    /**
     * Only top entries with type id 22 are used. Each one rebuilds bannerList from its additional
     * URLs, so with several such entries the last one wins. The banner turns every 3000 ms.
     */
    @Override
    public void setMenuList(PracticeHomeMenuListBean menuListBean) {
        if (menuListBean != null && menuListBean.getTop() != null && menuListBean.getTop().size() > 0) {
            for (int i = 0; i < menuListBean.getTop().size(); i++) {
                switch (menuListBean.getTop().get(i).getTypeId()) {
                    case 22:
                        bannerList.clear();
                        for (int j = 0; j < menuListBean.getTop().get(i).getAdditional().size(); j++) {
                            bannerList.add(menuListBean.getTop().get(i).getAdditional().get(j).getUrl());
                        }
                        // Looping is switched off only for exactly one image; nothing here turns
                        // it back on when a later menu has more.
                        if (bannerList.size() == 1) {
                            mBanner.setCanLoop(false);
                        }
                        mBanner.setPages(new SimpleHolderCreator<BannerImageHolderView>() {
                            @Override
                            public BannerImageHolderView createHolder() {
                                return new BannerImageHolderView();
                            }
                        }, bannerList).hideBannerText(true).hideBannerTitle(true).startTurning(3000);
                        break;
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(PracticeNewHomeBean practiceNewHomeBean) {
        // Switches the mask to content and restores the reload text that onReload replaced;
        // finishRefresh ends a pull-down if one is running.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        refreshLayout.finishRefresh();
        // Clears the digit boxes of any earlier load before new ones are added.
        volNumLayout.removeAllViewsInLayout();
        actNumLayout.removeAllViewsInLayout();
        int volCount = practiceNewHomeBean.getVolCount();
        int actCount = practiceNewHomeBean.getActCount();

        // One box per decimal digit. Each pass takes the lowest digit and inserts it at index 0,
        // so the row reads left to right: 305 gives "5", then "0" before it, then "3" first,
        // showing 3 0 5. A count of 0 gives one box "0".
        for (int i = 0; i < String.valueOf(practiceNewHomeBean.getVolCount()).length(); i++) {
            TextView textView = new TextView(getActivity());
            textView.setBackgroundResource(R.color.practice_80per_white);
            textView.setTextColor(getResources().getColor(R.color.global_black_lv1));
            textView.setPadding(3, 0, 3, 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 3 dp left margin separates the boxes; the 3 px side padding is raw pixels.
            layoutParams.setMargins(StringUtils.dip2px(getContext(), 3), 0, 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setText(volCount % 10 + "");
            volCount = volCount / 10;
            volNumLayout.addView(textView, 0);
        }
        // Same digit split for the activity count, with dark boxes and white text.
        for (int i = 0; i < String.valueOf(practiceNewHomeBean.getActCount()).length(); i++) {
            TextView textView = new TextView(getActivity());
            textView.setBackgroundResource(R.color.practice_80per_black);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setPadding(3, 0, 3, 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(StringUtils.dip2px(getContext(), 3), 0, 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setText(actCount % 10 + "");
            actCount = actCount / 10;
            actNumLayout.addView(textView, 0);
        }

        // The flipper card is shown only when news exists. setNews must run first because the loop
        // below and the click listeners read indexList.
        if (practiceNewHomeBean.getNews() != null && practiceNewHomeBean.getNews().size() > 0) {
            flipperLayout.setVisibility(View.VISIBLE);
            setNews(practiceNewHomeBean.getNews());
            // Old rows are dropped so repeated loads do not stack duplicate news rows.
            viewFlipper.removeAllViews();
            for (int i = 0; i < indexList.size(); i++) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.item_practice_viewflipper, null);
                TextView title = view.findViewById(R.id.title);
                title.setText(indexList.get(i).getTitle());
                // Captures the loop index for the listener; the item is looked up in indexList
                // when the row is clicked.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view passed here is the inflated row declared above, which shadows
                        // the fragment's view field.
                        ItemSkipUtils.getInstance().itemSkip(indexList.get(finalI), getContext(), view);
                    }
                });
                viewFlipper.addView(view);
            }
            // The flipper advances one news row every 2000 ms.
            viewFlipper.setFlipInterval(2000);
            viewFlipper.startFlipping();
        } else {
            flipperLayout.setVisibility(View.GONE);
        }
        // On a refresh with an existing adapter, the two child fragments receive events carrying
        // the new data and the pager is kept; otherwise a new adapter is built.
        if (isRefresh && viewPager.getAdapter() != null) {
            // At most the first six recommended activities are forwarded; a list of six or fewer,
            // or null, is forwarded unchanged.
            if (practiceNewHomeBean.getRecAct() != null && practiceNewHomeBean.getRecAct().size() > 6) {
                List<PracticeNewHomeBean.RecActBean> list = new ArrayList<>();
                for (int i = 0; i < 6; i++) {
                    list.add(practiceNewHomeBean.getRecAct().get(i));
                }
                BusFactory.getBus().post(new Event.PracticeHomeActRefresh(list));
            } else {
                BusFactory.getBus().post(new Event.PracticeHomeActRefresh(practiceNewHomeBean.getRecAct()));
            }
            // A catalog id that StringUtils.isEmpty reports as empty is posted as "".
            BusFactory.getBus().post(new Event.PracticeHomeNewsRefresh(StringUtils.isEmpty(practiceNewHomeBean.getCatalogId()) ? "" : practiceNewHomeBean.getCatalogId()));

        } else {
            // Titles and fragments are parallel lists: index 0 is the news tab and index 1 the
            // activity tab, the order the "more" button relies on.
            List<String> titleList = new ArrayList<>();
            List<Fragment> fragmentList = new ArrayList<>();
            titleList.add("实践动态");
            titleList.add("实践活动");
            fragmentList.add(PracticeHomeNewsFragment.newInstance(practiceNewHomeBean.getCatalogId()));
            // Same six-item cap as the refresh branch, applied to the first page build.
            if (practiceNewHomeBean.getRecAct() != null && practiceNewHomeBean.getRecAct().size() > 6) {
                List<PracticeNewHomeBean.RecActBean> list = new ArrayList<>();
                for (int i = 0; i < 6; i++) {
                    list.add(practiceNewHomeBean.getRecAct().get(i));
                }
                fragmentList.add(PracticeHomeActFragment.newInstance(list, instId));
            } else {
                fragmentList.add(PracticeHomeActFragment.newInstance(practiceNewHomeBean.getRecAct(), instId));
            }

            // Uses the child fragment manager because the tab pages are nested inside this
            // fragment.
            viewPager.setAdapter(new Adapter(getChildFragmentManager(), fragmentList, titleList));
            tabLayout.setViewPager(viewPager);
        }
    }

    @Override
    public void setError(String error) {
        loadMask.setStatus(LoadingLayout.Error);
        refreshLayout.finishRefresh();
        loadMask.setReloadButtonText("点击重试~");
        // With no network, the network image and message take priority. Otherwise a message
        // containing "暂无" is shown as empty content, and any other message as a content error.
        if (!NetUtil.isNetworkAvalible(getContext())) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            if (error.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(error);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(error);
            }
        }
    }

    /**
     * A null bean or a volId of 0 resets to the non-volunteer state 0 and "0". Otherwise the id is
     * stored and the status string is mapped to codes 1 to 4; a string outside the four cases
     * leaves volStatus at its previous value.
     */
    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean isVolunteerBean) {
        if (isVolunteerBean != null) {
            if (isVolunteerBean.getVolId() == 0) {
                volStatus = 0;
                volId = "0";
            } else {
                volId = isVolunteerBean.getVolId() + "";
                switch (isVolunteerBean.getStatus()) {
                    case "PASS":
                        volStatus = 1;
                        break;
                    case "NOT_VERIFY":
                        volStatus = 2;
                        break;
                    case "NOT_PASS":
                        volStatus = 3;
                        break;
                    case "DEL":
                        volStatus = 4;
                        break;
                }
            }
        } else {
            volStatus = 0;
            volId = "0";
        }

    }

    /**
     * Pairs with the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
    }

    /**
     * Converts API news items into GlobalNewsBean entries for the flipper, replacing indexList
     * with a new list on every call. Each API type code is mapped to a list type, and a picture
     * style is chosen for articles and videos.
     */
    private void setNews(List<NewsBean> array) {
        indexList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            NewsBean itemObject = array.get(i);
            int mediaPicStyle = 0;
            GlobalNewsBean bean;
            String pubDate = itemObject.getPublishDate();
            boolean logoSuccess = StringUtils.isPictureSuccess(itemObject.getLogo());
            String newsType;
            // 将接口返回的类型转换为列表使用的类型
            switch (itemObject.getType()) {
                case "1":
                    // Article picture style: multi-picture flag 1 maps to style 4 and flag 2 to
                    // style 3; -1, 0 and any other flag fall back to the item's common style.
                    switch (itemObject.getPluralPicsFlag()) {
                        case -1:
                            mediaPicStyle = itemObject.getCommonStyle();
                            break;
                        case 0:
                            mediaPicStyle = itemObject.getCommonStyle();
                            break;
                        case 1:
                            mediaPicStyle = 4;
                            break;
                        case 2:
                            mediaPicStyle = 3;
                            break;
                        default:
                            mediaPicStyle = itemObject.getCommonStyle();
                            break;
                    }
                    newsType = "1";
                    break;
                case "101":
                    newsType = "10";
                    break;
                case "2":
                    newsType = "2";
                    break;
                // Type "8" becomes list type "5", and the item's ID is overwritten with its room
                // id before the bean is built, so the bean carries the room id.
                case "8":
                    newsType = "5";
                    itemObject.setID(itemObject.getRoomId());
                    break;
                case "3":
                    newsType = "9";
                    break;
                // Type "5" becomes list type "3" and takes its style from the video style field.
                case "5":
                    mediaPicStyle = itemObject.getVideoStyle();
                    newsType = "3";
                    break;
                case "4":
                    newsType = "8";
                    break;
                // Unknown types get an empty list type and picture style 0.
                default:
                    newsType = "";
                    break;
            }
            // The hit count arrives as a string and is converted with parseInt; the three empty
            // strings and logoSuccess fill the remaining constructor slots.
            bean = new GlobalNewsBean(itemObject.getTitle(), itemObject.getID(), itemObject.getRedirectURL(), itemObject.getLogo(),
                    mediaPicStyle, pubDate, newsType, Integer.parseInt(itemObject.getHitCount()), itemObject.getSource(), itemObject.getCatalogID(),
                    logoSuccess, "", "", "", itemObject.getLivetype(), itemObject.getCommentCount());
            indexList.add(bean);
        }

    }


    /**
     * Clearing first keeps repeated calls from duplicating items. Each id given here must match a
     * case of the click switch in setListener, and the list order puts the id equal to its
     * position.
     */
    private void newData() {
        navigationListBean.clear();
        navigationListBean.add(new NavigationBean(0, "成为志愿者", R.drawable.practical_act_icon));
        navigationListBean.add(new NavigationBean(1, "志愿者", R.drawable.practical_vol_icon));
        navigationListBean.add(new NavigationBean(2, "志愿团体", R.drawable.practical_team_icon));
        navigationListBean.add(new NavigationBean(3, "群众点单", R.drawable.practical_order_icon));
        navigationListBean.add(new NavigationBean(4, "扫码", R.drawable.practical_scan_icon));
        navigationListBean.add(new NavigationBean(5, "我要用场地", R.drawable.practical_place_icon));
        navigationListBean.add(new NavigationBean(6, "我要做捐赠", R.drawable.practical_donate_icon));
        navigationListBean.add(new NavigationBean(7, "我要秀文明", R.drawable.practical_circle_icon));
        navigationListBean.add(new NavigationBean(8, "我要做直播", R.drawable.practical_live_icon));
        navigationListBean.add(new NavigationBean(9, "我要学知识", R.drawable.practical_knowledge_icon));
        navigationListBean.add(new NavigationBean(10, "服务上传", R.drawable.practical_upload_icon));
        navigationListBean.add(new NavigationBean(11, "积分银行", R.drawable.practical_bank_icon));
        navigationListBean.add(new NavigationBean(12, "排行榜", R.drawable.practical_rank_icon));
        navigationListBean.add(new NavigationBean(13, "帮助说明", R.drawable.practical_introduction_icon));
        navigationListBean.add(new NavigationBean(14, "个人中心", R.drawable.practical_center_icon));
    }

    /**
     * Serves the fixed fragment list built in setData; names must have an entry for every fragment
     * position because getPageTitle indexes it directly.
     */
    class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> names;

        Adapter(FragmentManager fm, List<Fragment> fragmentList, List<String> names) {
            super(fm);
            this.fragmentList = fragmentList;
            this.names = names;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names.get(position);
        }
    }

    //轮播图片展示图
    class BannerImageHolderView implements com.qinanyu.bannerview.holder.SimpleHolder<String> {
        /**
         * One holder is created per banner page by the SimpleHolderCreator; createView sets this
         * field and UpdateUI loads into it.
         */
        private RoundedImageView imageView;

        @Override
        public View createView(Context context) {
            // FIT_XY stretches each image to the view bounds, and the corners are rounded with a
            // 12 radius.
            imageView = new RoundedImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setCornerRadius(12f);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String item) {
            // item is one URL from bannerList, loaded with the default cover as placeholder and
            // error image.
            Glide.with(context).load(item).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(imageView);
        }
    }

    /**
     * Grid item model: id is the routing key for the click switch, name is the label and a route
     * title, and logo is a drawable resource id.
     */
    class NavigationBean implements Serializable {
        private int id;
        private String name;
        private int logo;

        NavigationBean(int id, String name, int logo) {
            this.id = id;
            this.name = name;
            this.logo = logo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLogo() {
            return logo;
        }

        public void setLogo(int logo) {
            this.logo = logo;
        }
    }
}

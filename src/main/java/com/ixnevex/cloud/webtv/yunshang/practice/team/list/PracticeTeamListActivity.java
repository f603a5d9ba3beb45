/*
 * Shows a paged list of practice teams with a search mode, opens a team's detail page on tap, and
 * offers a sign-up entry in bottomLayout. The activity is the view side of
 * PracticeTeamListPresenter. It calls getList or doSearch with a page number as a string, and the
 * presenter answers through setList, setSearchList, setIsVolunteer or setError. mDataList is what
 * the adapter shows. page and indexList track the normal list, and searchPage tracks search
 * results. isSearchModel chooses which request refresh, load-more and reload send. Event-bus
 * registration happens in initView and is undone in onDestroy.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.list;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route("practice_team_list")
public class PracticeTeamListActivity extends BaseActivity implements PracticeTeamListContract.PracticeTeamListView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.search_txt)
    TextView searchTxt;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.title)
    TextView title;

    private PracticeTeamListPresenter mPresenter;
    /**
     * This is the adapter's backing list. It is only cleared and refilled in place and never
     * reassigned, followed by notifyDataSetChanged, so the adapter built over it stays in step.
     */
    private List<PracticeTeamBean> mDataList = new ArrayList<>();
    /**
     * A copy of the normal (non-search) list, rebuilt on every setList. Cancelling a search copies
     * it back into mDataList.
     */
    private List<PracticeTeamBean> indexList = new ArrayList<>();
    private CommonAdapter<PracticeTeamBean> commonAdapter;
    /**
     * The next page of the normal list to request. Refresh and reload reset it to 1, and each
     * setList adds one. For example, after the first load it is 2, so load-more sends "2".
     */
    private int page = 1;
    /**
     * The next search page, kept apart from page so searching does not disturb the paging of the
     * normal list.
     */
    private int searchPage = 1;
    //是否是搜索模式
    private boolean isSearchModel = false;
    private String keyword = "";
    //实名认证id
    private String volId;
    //单位id
    private String instId;
    /**
     * Read from the "status" extra, defaulting to 0. Values 1 and 2 hide the sign-up bar in
     * initView.
     */
    private int volStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_team_list);
        // Sets a white status bar with dark icons. SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only
        // from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Binding must follow setContentView and come before initView and setListener, which use
        // the bound views.
        ButterKnife.bind(this);

        // Missing extras leave volId and instId null. Both are passed on unchanged to the detail
        // and sign-up pages.
        volId = getIntent().getStringExtra("id");
        instId = getIntent().getStringExtra("instId");
        volStatus = getIntent().getIntExtra("status", 0);

        // The presenter is created before initView because initView sends the first request
        // through it.
        mPresenter = new PracticeTeamListPresenter(this);

        initView();

        setListener();
    }

    private void initView() {
        // The mask stays in the loading state until setList, setSearchList or setError replaces
        // it.
        loadMask.setStatus(LoadingLayout.Loading);

        BusFactory.getBus().register(this);

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter<PracticeTeamBean>(this, R.layout.item_practice_home_team, mDataList) {
            @Override
            protected void convert(ViewHolder holder, PracticeTeamBean practiceTeamBean, int position) {
                holder.setText(R.id.title, practiceTeamBean.getName());
                holder.setText(R.id.vol_num, "人数：" + practiceTeamBean.getVolNums() + "人");
                holder.setText(R.id.host, "主管单位：" + practiceTeamBean.getStreetName());
                holder.setImageResource(R.id.cover, R.drawable.practice_home_volunteer_team_default);
            }
        };

        recycleView.setAdapter(commonAdapter);

        // Status 1 or 2 hides the sign-up bar. Any other value, including the default 0, shows it.
        if (volStatus == 1 || volStatus == 2) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }

        // First request, for page 1 ("1").
        mPresenter.getList(page + "");
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload restarts at page 1 of whichever mode is active, so it repeats the request
                // that failed on the mask.
                if (isSearchModel) {
                    //搜索模式
                    searchPage = 1;
                    mPresenter.doSearch(keyword, searchPage + "");
                } else {
                    page = 1;
                    mPresenter.getList(page + "");
                }
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isSearchModel) {
                    //搜索模式
                    searchPage = 1;
                    mPresenter.doSearch(keyword, searchPage + "");
                } else {
                    page = 1;
                    mPresenter.getList(page + "");
                }

            }
        });

        // Load-more sends the current counter without resetting it. After two successful normal
        // pages, page is 3, so "3" is requested.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isSearchModel) {
                    //搜索模式
                    mPresenter.doSearch(keyword, searchPage + "");
                } else {
                    mPresenter.getList(page + "");
                }
            }
        });

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mDataList, which holds search results while searching, so the
                // tapped row matches the item that is opened. The id is turned into a string
                // before it is passed on.
                Router.build("practice_team_detail")
                        .with("orgId", mDataList.get(position).getId() + "")
                        .with("volId", volId)
                        .with("instId",instId)
                        .go(PracticeTeamListActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // keyword follows the field on every edit while no search is shown. Text
                // that is empty or only whitespace turns the button into "取消".
                if (!isSearchModel) {
                    keyword = s.toString();
                }
                if (StringUtils.isNotEmpty(s.toString()) && s.toString().trim().length() > 0) {
                    searchBtn.setText("搜索");
                } else {
                    searchBtn.setText("取消");
                }
            }
        });

        //设置搜索框监听
        searchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers this. The keyword is taken as typed,
                // and returning false leaves the key event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchTxt.getText().toString();
                    //搜索
                    isSearchModel = true;
                    searchPage = 1;
                    mPresenter.doSearch(keyword, searchPage + "");
                    hideInput();
                }
                return false;
            }
        });
    }

    /**
     * One handler covers four ids, and each case is chosen by the clicked view's id.
     */
    @OnClick({R.id.back_btn, R.id.search_delete, R.id.search_btn,R.id.become_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.become_btn:
                // A logged-in user goes to the volunteer sign-up page with an empty id. Otherwise
                // a toast is shown and the login page opens. The error callback does nothing.
                LoginUtils.checkLogin(this, new LoginUtils.LoginCallBack() {
                    @Override
                    public void login(boolean isLogin) {
                        if (isLogin) {
                            Router.build("practice_volunteer_sign")
                                    .with("isVolunteer", true)
                                    .with("instId", instId)
                                    .with("id", "")
                                    .go(PracticeTeamListActivity.this);
                        } else {
                            Toasty.normal(PracticeTeamListActivity.this, "尚未登录或登录失效！").show();
                            RouterManager.routerLogin(PracticeTeamListActivity.this, 0);
                        }
                    }

                    @Override
                    public void error(String msg) {

                    }
                });
                break;
            case R.id.search_btn:
                // The button's label decides the action. The text watcher sets "搜索" only when the
                // field has non-whitespace text, and "取消" otherwise.
                if (searchBtn.getText().toString().equals("搜索")) {
                    //搜索
                    hideInput();
                    keyword = searchTxt.getText().toString();
                    if (StringUtils.isNotEmpty(keyword)) {
                        isSearchModel = true;
                        searchPage = 1;
                        mPresenter.doSearch(keyword, searchPage + "");
                    } else {
                        showToast("搜索内容不能为空！", 4);
                    }
                } else {
                    //完成当前搜索（取消）
                    if (indexList != null && indexList.size() > 0) {
                        loadMask.setStatus(LoadingLayout.Success);
                    }

                    // Only searchPage is reset. page is left as it was, so load-more continues the
                    // normal list from where it stopped.
                    isSearchModel = false;
                    searchPage = 1;
                    mDataList.clear();
                    mDataList.addAll(indexList);
                    commonAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.search_delete:
                //清空搜索框文字
                searchTxt.setText("");
                break;
        }
    }

    /**
     * 设置列表
     *
     * @param list
     * @param isLoadMore
     */
    @Override
    public void setList(List<PracticeTeamBean> list, boolean isLoadMore) {
        // A successful response also sets the retry label the mask shows on any later error.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // indexList is rebuilt from the whole of mDataList. For example, a refresh of 10 items
        // followed by a load-more of 10 leaves both lists at 20.
        indexList.clear();
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        // page advances on every success, even when list is empty.
        page++;
        mDataList.addAll(list);
        indexList.addAll(mDataList);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 设置搜索列表
     *
     * @param list
     * @param isLoadMore
     */
    @Override
    public void setSearchList(List<PracticeTeamBean> list, boolean isLoadMore) {
        // indexList is left untouched here, so the normal list survives a search for cancel to
        // restore.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        searchPage++;
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean bean) {
        // A null bean or volId 0 shows the sign-up bar. NOT_VERIFY and PASS hide it, and NOT_PASS
        // and DEL show it. Any other status leaves the visibility unchanged.
        if (bean != null) {
            if (bean.getVolId() == 0) {
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                switch (bean.getStatus()) {
                    case "NOT_VERIFY":
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    case "PASS":
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    case "NOT_PASS":
                        bottomLayout.setVisibility(View.VISIBLE);
                        break;
                    case "DEL":
                        bottomLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setError(String error, boolean isLoadMore) {
        // A load-more failure keeps the current list and only shows a toast, and page is not
        // advanced, so the next load-more asks for the same page. Missing network is checked
        // first, and a message containing "暂无" is read as "no more teams".
        if (isLoadMore) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkAvalible(this)) {
                showToast("网络异常，请检查您的网络！", 4);
            } else {
                if (error.contains("暂无")) {
                    showToast("暂无更多队伍！", 4);
                } else {
                    showToast(error, 4);
                }
            }
        } else {
            // A first-page failure replaces the list with the error mask. The image depends on the
            // cause: network, empty result ("暂无") or any other error.
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkAvalible(this)) {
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
    }

    /**
     * Any PracticeActRefresh event hides the sign-up bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.PracticeActRefresh refresh) {
        if (refresh != null) {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginMessage(Event.LoginMessage loginMessage) {
        // After a login, the presenter is asked about the stored "userName", and its answer
        // arrives in setIsVolunteer to update the sign-up bar.
        if (loginMessage != null && loginMessage.isLogin()) {
            String name = (String) AppContext.getApp().getConValue("userName");
            mPresenter.getIsVolunteer(name);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the bus no longer delivers events to this
        // finished activity.
        BusFactory.getBus().unregister(this);
    }
}

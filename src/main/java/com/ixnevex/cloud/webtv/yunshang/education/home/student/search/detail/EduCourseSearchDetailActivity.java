/*
 * Shows course search results for a keyword passed in the intent, using one of two row layouts
 * chosen by the "type" extra. Type 0 pages by last id plus update time, and any other type pages
 * by last id plus page view count. Each new search resets those paging values and asks the
 * presenter for results. Load-more reuses the values taken from the end of the previous page. The
 * presenter answers through setList or setError, whose isLoadMore flag decides whether mDataList
 * is appended to or replaced. setList also saves the keyword into a stored history of up to ten
 * entries, and onDestroy posts an event when the screen closes.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.search.detail;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(value = "edu_search_detail")
public class EduCourseSearchDetailActivity extends NewBaseActivity implements EduCourseSearchDetailContract.EduCourseSearchDetailView {
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.search_txt_delete)
    ImageButton searchDeleteBtn;
    @BindView(R.id.search_txt)
    EditText searchTxt;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    private EduCourseSearchDetailPresenter mPresenter;
    /**
     * Created in init; setListener dereferences it, so init must have run before setListener.
     */
    private CommonAdapter<EduCourseListBean> commonAdapter;
    /**
     * Backing list shared with the adapter; only setList changes it, clearing it for a new search
     * and appending on load-more.
     */
    private List<EduCourseListBean> mDataList = new ArrayList<>();
    /**
     * Paging values copied from the last item of the most recent page and sent with the next
     * load-more; new searches reset them to 0 and an empty string.
     */
    private int lastId = 0;
    private int lastPageView = 0;
    private String lastTime = "";
    /**
     * 0 (also the default when the extra is absent) selects the latest-course layout and
     * doLatestSearch; any other value selects the recommended layout and doRecSearch.
     */
    private int type;
    private String username;
    /**
     * Updated on every edit of the search box, so a later load-more or search-button press sends
     * the box's current text, not necessarily the text of the last completed search.
     */
    private String keyWords;
    private boolean isLocal;

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_course_search_detail;
    }

    @Override
    protected void setImmersionBar(ImmersionBar immersionBar) {
        immersionBar.statusBarColor(R.color.white).statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void init() {
        // The loading mask stays up until setList or setError replaces its status.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter = new EduCourseSearchDetailPresenter(this);
        keyWords = getIntent().getStringExtra("keyWord");
        type = getIntent().getIntExtra("type", 0);
        isLocal = getIntent().getBooleanExtra("isLocal", true);
        username = (String) AppContext.getApp().getConValue("userName");
        searchTxt.setText(keyWords);
        // Puts the cursor after the prefilled keyword so the user can keep typing.
        searchTxt.setSelection(searchTxt.getText().length());
        refresh.setRefreshHeader(new MaterialHeader(EduCourseSearchDetailActivity.this));
        refresh.setRefreshFooter(new ClassicsFooter(EduCourseSearchDetailActivity.this));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(EduCourseSearchDetailActivity.this));
        DividerItemDecoration decoration = new DividerItemDecoration(EduCourseSearchDetailActivity.this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(EduCourseSearchDetailActivity.this, R.drawable.item_news_divider));
        recycleView.addItemDecoration(decoration);

        // The two adapters differ only in row layout and in which counts they show; both route a
        // tap on the teacher name to that teacher's page, separate from the whole-row click set in
        // setListener.
        if (type == 0) {
            recycleView.setAdapter(commonAdapter = new CommonAdapter<EduCourseListBean>(EduCourseSearchDetailActivity.this, R.layout.item_edu_latest_course, mDataList) {
                @Override
                protected void convert(ViewHolder holder, EduCourseListBean eduCourseListBean, int position) {
                    holder.setText(R.id.title, eduCourseListBean.getTitle());
                    holder.setText(R.id.teacher, eduCourseListBean.getTeacher_name());
                    holder.setText(R.id.update_time, eduCourseListBean.getUpdateTimeShow() + "更新");
                    RoundedImageView cover = (RoundedImageView) holder.getView(R.id.cover);
                    Glide.with(EduCourseSearchDetailActivity.this).load(eduCourseListBean.getCover())
                            .apply(new RequestOptions().error(R.drawable.cover_normal_default)
                                    .placeholder(R.drawable.cover_normal_default))
                            .into(cover);
                    holder.setOnClickListener(R.id.teacher, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Router.build("edu_teacher_home")
                                    .with("id", mDataList.get(position).getTeacher_id())
                                    .go(EduCourseSearchDetailActivity.this);
                        }
                    });
                }
            });
        } else {
            recycleView.setAdapter(commonAdapter = new CommonAdapter<EduCourseListBean>(EduCourseSearchDetailActivity.this, R.layout.item_edu_recommend_course, mDataList) {
                @Override
                protected void convert(ViewHolder holder, EduCourseListBean eduCourseListBean, int position) {
                    holder.setText(R.id.title, eduCourseListBean.getTitle());
                    holder.setText(R.id.teacher, eduCourseListBean.getTeacher_name());
                    holder.setText(R.id.scan_num, eduCourseListBean.getPageview() + "人已看");
                    holder.setText(R.id.course_num, "共" + eduCourseListBean.getCourseCount() + "课");
                    holder.setText(R.id.comment_num, eduCourseListBean.getCommentCount() + "评论");

                    RoundedImageView cover = (RoundedImageView) holder.getView(R.id.cover);
                    Glide.with(EduCourseSearchDetailActivity.this).load(eduCourseListBean.getCover())
                            .apply(new RequestOptions().error(R.drawable.cover_normal_default)
                                    .placeholder(R.drawable.cover_normal_default))
                            .into(cover);
                    holder.setOnClickListener(R.id.teacher, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Router.build("edu_teacher_home")
                                    .with("id", mDataList.get(position).getTeacher_id())
                                    .go(EduCourseSearchDetailActivity.this);
                        }
                    });
                }
            });
        }

        // First query starts from the initial paging values 0 and an empty string.
        if (type == 0) {
            mPresenter.doLatestSearch(username, keyWords, isLocal, lastId, lastTime);
        } else {
            mPresenter.doRecSearch(username, keyWords, isLocal, lastId, lastPageView);
        }
    }

    @Override
    protected void setListener() {
        // 重新加载
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Only the paging value used by the current type is reset alongside lastId,
                // because the other one is never sent for this type.
                lastId = 0;
                if (type == 0) {
                    lastTime = "";
                    mPresenter.doLatestSearch(username, keyWords, isLocal, lastId, lastTime);
                } else {
                    lastPageView = 0;
                    mPresenter.doRecSearch(username, keyWords, isLocal, lastId, lastPageView);
                }
            }
        });
        // 下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lastId = 0;
                if (type == 0) {
                    lastTime = "";
                    mPresenter.doLatestSearch(username, keyWords, isLocal, lastId, lastTime);
                } else {
                    lastPageView = 0;
                    mPresenter.doRecSearch(username, keyWords, isLocal, lastId, lastPageView);
                }
            }
        });
        // 上拉加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (type == 0) {
                    mPresenter.doLatestSearch(username, keyWords, isLocal, lastId, lastTime);
                } else {
                    mPresenter.doRecSearch(username, keyWords, isLocal, lastId, lastPageView);
                }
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
                keyWords = s.toString();
                if (StringUtils.isNotEmpty(s.toString()) && s.toString().trim().length() > 0) {
                    searchBtn.setText("搜索");
                    searchDeleteBtn.setVisibility(View.VISIBLE);
                } else {
                    searchDeleteBtn.setVisibility(View.GONE);
                    searchBtn.setText("取消");
                }
            }
        });
        searchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a query; returning false leaves the
                // event unconsumed for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWords = searchTxt.getText().toString();
                    hideKeyboard(textView.getWindowToken());
                    lastId = 0;
                    if (type == 0) {
                        lastTime = "";
                        mPresenter.doLatestSearch(username, keyWords, isLocal, lastId, lastTime);
                    } else {
                        lastPageView = 0;
                        mPresenter.doRecSearch(username, keyWords, isLocal, lastId, lastPageView);
                    }
                }
                return false;
            }
        });
        // A row tap opens the course page with that row's id, title and cover, read from mDataList
        // at the tapped position.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Router.build("edu_course")
                        .with("id", mDataList.get(position).getId())
                        .with("title", mDataList.get(position).getTitle())
                        .with("cover", mDataList.get(position).getCover())
                        .go(EduCourseSearchDetailActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

    }

    @OnClick({R.id.back_btn, R.id.search_btn, R.id.search_txt_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.search_btn:
                // The label is compared as text, so it must match the string the TextWatcher sets
                // for empty input.
                if (searchBtn.getText().toString().equals("取消")) {
                    finish();
                } else {
                    lastId = 0;
                    if (type == 0) {
                        lastTime = "";
                        mPresenter.doLatestSearch(username, keyWords, isLocal, lastId, lastTime);
                    } else {
                        lastPageView = 0;
                        mPresenter.doRecSearch(username, keyWords, isLocal, lastId, lastPageView);
                    }
                }
                break;
            case R.id.search_txt_delete:
                // Setting the box to empty also fires the TextWatcher, which hides this delete
                // button and switches the search button to its cancel label.
                keyWords = "";
                searchTxt.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets other screens reload the search history that setList may have changed during this
        // screen's life.
        BusFactory.getBus().post(new Event.EduSearchHistroyRefresh());
    }

    @Override
    public void setList(List<EduCourseListBean> eduCourseListBeans, boolean isLoadMore) {
        // Restores the label that onReload replaced with a loading message.
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // 保存搜索记录
        if (Hawk.contains("edu_histroy")) {
            List<String> list = Hawk.get("edu_histroy");
            boolean isAdd = true;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(keyWords)) {
                    isAdd = false;
                }
            }
            if (isAdd) {
                list.add(0, keyWords);
                if (list.size() > 10) {
                    Hawk.put("edu_histroy", list.subList(0, 10));
                } else {
                    Hawk.put("edu_histroy", list);
                }
            }
        } else {
            List<String> list = new ArrayList<>();
            list.add(keyWords);
            Hawk.put("edu_histroy", list);
        }
        // All three paging values are taken from the last item whatever the type; for example, a
        // last item with id 57 and pageview 120 makes a type-1 load-more send 57 and 120.
        lastId = eduCourseListBeans.get(eduCourseListBeans.size() - 1).getId();
        lastPageView = eduCourseListBeans.get(eduCourseListBeans.size() - 1).getPageview();
        lastTime = eduCourseListBeans.get(eduCourseListBeans.size() - 1).getUpdateTime();
        // Load-more appends to the shown list; a refresh or new search clears it first, so its
        // results replace the old ones.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        mDataList.addAll(eduCourseListBeans);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more only stops the footer: the list stays visible, and the paging values
        // are unchanged, so the next load-more asks for the same page again.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // Error image choice: no network gives the network image; otherwise a message
            // containing 暂无 gets the empty-content image, and any other message gets the generic
            // error image, with the message shown as text.
            if (!NetUtil.isNetworkAvalible(EduCourseSearchDetailActivity.this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                if (msg.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(msg);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(msg);
                }
            }
        }
    }
}

/*
 * Shows one album's lessons to a teacher as a pull-to-refresh, paged list. Each row has a menu to
 * delete, edit, share, or take the lesson online or offline. Data flows from init and the refresh,
 * load-more, reload and event-bus triggers into the presenter's getDetail, and comes back through
 * setDetail or setError. Row actions pass the row's adapter position to the presenter, and
 * actionSuccess uses it to patch that row in place. lastTime is the shared paging cursor: refresh
 * paths clear it, and setDetail sets it from the last item received.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.detail;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.teacher.share.EduCourseSharePopup;
import com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.detail.more.EduCourseItemPopup;
import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseDetailBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(value = "edu_course_detail_teacher")
public class EduCourseDetailTeacherActivity extends NewBaseActivity implements EduCourseDetailTeacherContract.EduCourseDetailTeacherView {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Backing list handed to the adapter; setDetail and actionSuccess change it in place and then
     * notify the adapter, so it must not be replaced by a new list.
     */
    private List<EduCourseDetailBean> mDataList = new ArrayList<>();
    private CommonAdapter<EduCourseDetailBean> commonAdapter;
    private EduCourseDetailTeacherPresenter mPresenter;
    /**
     * Paging cursor sent with every getDetail call: cleared before a fresh load, and set to the
     * last loaded item's update time after each successful page.
     */
    private String username, lastTime = "";
    /**
     * Album whose lessons are listed; sent with every load and passed as the id when adding a new
     * lesson.
     */
    private int albumId;

    @Override
    protected void setImmersionBar(ImmersionBar immersionBar) {
        immersionBar
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void init() {
        // The mask stays in the loading state until setDetail switches it to success or a
        // non-load-more setError switches it to error.
        loadMask.setStatus(LoadingLayout.Loading);
        // Registered here and unregistered in onDestroy, so refresh events are only received while
        // the activity exists.
        BusFactory.getBus().register(this);
        mPresenter = new EduCourseDetailTeacherPresenter(this);
        username = (String) AppContext.getApp().getConValue("userName");
        // Falls back to 0 when the launching intent carries no id extra.
        albumId = getIntent().getIntExtra("id", 0);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_news_divider));
        recycleView.addItemDecoration(dividerItemDecoration);
        recycleView.setAdapter(commonAdapter = new CommonAdapter<EduCourseDetailBean>(EduCourseDetailTeacherActivity.this, R.layout.item_edu_course_detail_teacher, mDataList) {

            @Override
            protected void convert(final ViewHolder holder, final EduCourseDetailBean bean, final int position) {
                holder.setText(R.id.title, bean.getTitle());
                holder.setText(R.id.date, bean.getUpdateTimeShow());
                holder.setText(R.id.duration, DateUtils.EduDurationFormat(bean.getDuration()));
                holder.setText(R.id.play_num, bean.getPageview() + "");
                holder.setText(R.id.comment_num, bean.getCommentCount() + "");
                // Anything other than ACTIVE or OFFLINE, including statuses still being processed,
                // shows the in-progress label in the darker colour.
                switch (bean.getStatus()) {
                    case "ACTIVE":
                        holder.setText(R.id.status, "已上线");
                        holder.setTextColor(R.id.status, getResources().getColor(R.color.global_gray_lv2));
                        break;
                    case "OFFLINE":
                        holder.setText(R.id.status, "已下线");
                        holder.setTextColor(R.id.status, getResources().getColor(R.color.global_gray_lv2));
                        break;
                    default:
                        holder.setText(R.id.status, "处理中");
                        holder.setTextColor(R.id.status, getResources().getColor(R.color.global_black_lv1));
                        break;
                }
                holder.setOnClickListener(R.id.more_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup gets the row's current status so it can offer the matching
                        // online or offline action.
                        EduCourseItemPopup popup = new EduCourseItemPopup(EduCourseDetailTeacherActivity.this, bean.getStatus());
                        popup.showPopupWindow();
                        popup.setActionListener(new EduCourseItemPopup.EduActionListener() {
                            @Override
                            public void doDelete() {
                                // The adapter position is read when the action is chosen. It comes
                                // back through actionSuccess so that row can be updated.
                                mPresenter.doDelte(username, bean.getId(), holder.getAdapterPosition());
                            }

                            @Override
                            public void doEdit() {
                                Router
                                        .build("edu_course_detail_edit")
                                        .with("title", bean.getTitle())
                                        .with("isCreate", false)
                                        .with("id", bean.getId())
                                        .go(EduCourseDetailTeacherActivity.this);
                            }

                            @Override
                            public void onOrOffline(String status) {
                                // The status comes from the popup: an ACTIVE lesson is taken
                                // offline, and any other status is put online.
                                if (status.equals("ACTIVE")) {  //上线状态下，需要下线
                                    mPresenter.doOffline(username, bean.getId(), holder.getAdapterPosition());
                                } else {
                                    mPresenter.doOnline(username, bean.getId(), holder.getAdapterPosition());
                                }
                            }

                            @Override
                            public void doshare() {
                                new EduCourseSharePopup(EduCourseDetailTeacherActivity.this, false, false).showPopupWindow();
                            }
                        });
                    }
                });
            }
        });
        // First page load; lastTime is still its initial empty value here.
        mPresenter.getDetail(username, lastTime, albumId);
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload from the error mask starts over with a cleared cursor; setDetail and
                // setError restore the button text.
                loadMask.setReloadButtonText("加载中...");
                lastTime = "";
                mPresenter.getDetail(username, lastTime, albumId);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lastTime = "";
                mPresenter.getDetail(username, lastTime, albumId);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps lastTime as set by the previous setDetail, so the next page
                // continues after the last row shown.
                mPresenter.getDetail(username, lastTime, albumId);
            }
        });
        // Row taps and long presses are consumed with no action; only the more button inside each
        // row responds.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void setDetail(List<EduCourseDetailBean> courseDetailBeans, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // Expects a non-empty list, since the last element's update time becomes the cursor for
        // the next load-more.
        lastTime = courseDetailBeans.get(courseDetailBeans.size() - 1).getUpdateTime();
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // A fresh load replaces the list, while a load-more appends to what is already shown.
            mDataList.clear();
        }
        mDataList.addAll(courseDetailBeans);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String error, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more only stops the footer; rows already loaded and the mask stay as they
        // were.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // No network is checked first, so a text containing the no-data marker still shows the
            // network error when offline; otherwise that marker selects the empty-content image.
            if (!NetUtil.isNetworkAvalible(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (error.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(error);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(error);
            }
        }
    }

    @Override
    public void actionSuccess(String msg, int position) {
        showToast(msg);
        // The kind of action is read from the message text: a delete message removes the row at
        // the position the action was started from.
        if (msg.contains("删除")) {
            commonAdapter.notifyItemRemoved(position);
            mDataList.remove(position);
        } else {
            // The offline message does not contain the online word, so it falls to the else
            // branch; for example, a successful doOffline sets the row to OFFLINE and redraws it.
            if (msg.contains("上线")) {
                mDataList.get(position).setStatus("ACTIVE");
                commonAdapter.notifyItemChanged(position);
            } else {
                mDataList.get(position).setStatus("OFFLINE");
                commonAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void actionError(String error) {
        showToast(error);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_course_detail_teacher;
    }

    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.add_btn:
                // Opens the editor in create mode for this album; the list reloads when an
                // EduCourseListRefresh event arrives.
                Router
                        .build("edu_course_detail_edit")
                        .with("isCreate", true)
                        .with("id", albumId)
                        .go(EduCourseDetailTeacherActivity.this);
                break;
        }
    }

    /**
     * Event刷新消息制度接口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void refresh(Event.EduCourseListRefresh bean) {
        // Any refresh event reloads from the start with a cleared cursor, so lessons added or
        // edited elsewhere show up.
        if (bean != null) {
            lastTime = "";
            mPresenter.getDetail(username, lastTime, albumId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init so the bus keeps no reference to a destroyed activity.
        BusFactory.getBus().unregister(this);
    }
}

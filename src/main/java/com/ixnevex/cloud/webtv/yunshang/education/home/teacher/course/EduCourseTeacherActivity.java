/*
 * Shows the signed-in teacher's own courses in a paged list and lets them edit, delete, take
 * offline, bring online or share each one. Requests go from this activity to the presenter, and
 * results come back through setList, setError, changeSuccess and changeError. Paging state lives
 * in lastId and lastTime: each full reload resets them to 0 and an empty string, and each loaded
 * page moves them to its last item. A successful change, a pull-to-refresh, a reload tap or an
 * EduCourseTeacherRefresh bus event restarts from the first page, while load-more continues from
 * the cursor.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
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
import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.OtherDialog;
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

/**
 * 我创建的课程
 */
@Route("edu_course_teacher")
public class EduCourseTeacherActivity extends NewBaseActivity implements EduCourseTeacherContract.EduCourseTeacherView {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Read once in init from the app's stored "userName" value and sent with every request.
     */
    private String username;

    /**
     * Created in init with this activity as its view; every list request and course action is
     * routed through it.
     */
    private EduCourseTeacherPresenter mPresenter;

    /**
     * Passed to the adapter and only changed in place (clear and addAll), each time followed by
     * notifyDataSetChanged.
     */
    private List<EduCourseListBean> mDataList = new ArrayList<>();
    private CommonAdapter<EduCourseListBean> commonAdapter;

    /**
     * Paging cursor holding the id and update time of the last course shown; 0 and "" ask for the
     * first page, and the model treats lastId != 0 as a load-more.
     */
    private int lastId = 0;
    private String lastTime = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_course_teacher;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {
        // The mask stays in the loading state until setList or a first-page setError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        // Registration lets refresh receive EduCourseTeacherRefresh events; it is undone in
        // onDestroy.
        BusFactory.getBus().register(this);

        mPresenter = new EduCourseTeacherPresenter(this);
        username = (String) AppContext.getApp().getConValue("userName");

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Each row is bound from its bean, and the click listeners capture that bean, so every
        // button acts on the course shown in its own row.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<EduCourseListBean>(this, R.layout.item_edu_course_teacher, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final EduCourseListBean bean, int position) {
                holder.setText(R.id.title, bean.getTitle());
                holder.setText(R.id.scan_num, bean.getPageview() + "人已看");
                holder.setText(R.id.comment_num, bean.getCommentCount() + "评论");
                holder.setText(R.id.course_num, "共" + bean.getCourseCount() + "课");

                RoundedImageView cover = holder.getView(R.id.cover);
                Glide.with(EduCourseTeacherActivity.this).load(bean.getCover()).apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(cover);

                // Only "ACTIVE" rows offer the offline action and sharing; any other status shows
                // the online label and hides the share button.
                if (bean.getStatus().equals("ACTIVE")) {
                    holder.setText(R.id.updown_btn, "下线");
                    holder.setVisible(R.id.share_btn, true);
                } else {
                    holder.setText(R.id.updown_btn, "上线");
                    holder.setVisible(R.id.share_btn, false);
                }

                holder.setOnClickListener(R.id.edit_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Editing passes the whole bean with isCreate false, whereas the add
                        // button opens the same route with isCreate true and no bean.
                        Router.build("edu_course_edit").with("bean", bean).with("isCreate", false).go(EduCourseTeacherActivity.this);
                    }
                });
                holder.setOnClickListener(R.id.delete_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion runs only after the dialog's positive button is tapped; the
                        // result arrives in changeSuccess or changeError.
                        new OtherDialog.Builder(EduCourseTeacherActivity.this)
                                .setContentView(R.layout.dialog_edu_course_teacher)
                                .setText(R.id.title, "确定删除该课程吗？")
                                .setDismissButton(R.id.negative_btn)
                                .setOnClickListener(R.id.positive_btn, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.deleteCourse(username, bean.getId());
                                    }
                                })
                                .show();
                    }
                });
                holder.setOnClickListener(R.id.updown_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A status other than "ACTIVE" or "OFFLINE" shows the online label but
                        // opens no dialog when tapped.
                        if (bean.getStatus().equals("ACTIVE")) {
                            new OtherDialog.Builder(EduCourseTeacherActivity.this)
                                    .setContentView(R.layout.dialog_edu_course_teacher)
                                    .setText(R.id.title, "确定下线该课程吗？")
                                    .setDismissButton(R.id.negative_btn)
                                    .setOnClickListener(R.id.positive_btn, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mPresenter.offlineCourse(username, bean.getId());
                                        }
                                    })
                                    .show();
                        } else if (bean.getStatus().equals("OFFLINE")) {
                            new OtherDialog.Builder(EduCourseTeacherActivity.this)
                                    .setContentView(R.layout.dialog_edu_course_teacher)
                                    .setText(R.id.title, "确定上线该课程吗？")
                                    .setDismissButton(R.id.negative_btn)
                                    .setOnClickListener(R.id.positive_btn, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mPresenter.onlineCourse(username, bean.getId());
                                        }
                                    })
                                    .show();
                        }
                    }
                });
                holder.setOnClickListener(R.id.share_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 分享
                        EduCourseSharePopup popup = new EduCourseSharePopup(EduCourseTeacherActivity.this, false, false);
                        popup.showPopupWindow();
                    }
                });
            }
        });

        // First-page request, since lastId is still 0 and lastTime empty here.
        mPresenter.getList(username, lastId, lastTime);
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload restarts paging from the first page; the button text returns to its retry
                // label in setList or setError.
                loadMask.setReloadButtonText("加载中...");
                lastId = 0;
                lastTime = "";
                mPresenter.getList(username, lastId, lastTime);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lastId = 0;
                lastTime = "";
                mPresenter.getList(username, lastId, lastTime);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses the cursor left by the last setList, so the next page starts
                // after the last course shown.
                mPresenter.getList(username, lastId, lastTime);
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mDataList directly, which matches the rows because the adapter
                // was built on that list.
                Router.build("edu_course_detail_teacher").with("id", mDataList.get(position).getId()).go(EduCourseTeacherActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Receives a page of courses; the model calls this only with a non-empty list, which the
     * last-item lookup below relies on.
     */
    @Override
    public void setList(List<EduCourseListBean> list, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);

        // Example: if a first page ends with id 57, lastId becomes 57, the next load-more sends
        // 57, and the model flags that result as load-more so it is appended.
        lastId = list.get(list.size() - 1).getId();
        lastTime = list.get(list.size() - 1).getUpdateTime();

        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // A first-page result replaces the existing rows; a load-more result is added after
            // them.
            mDataList.clear();
        }

        mDataList.addAll(list);

        commonAdapter.notifyDataSetChanged();
    }

    /**
     * On a load-more failure or an empty later page only the footer is closed and the list stays;
     * on a first-page failure the whole mask switches to the error state.
     */
    @Override
    public void setError(String msg, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // No network takes precedence over the server message; otherwise a message containing
            // "暂无", like the model's no-courses text, gets the empty-content image and any other
            // gets the error image.
            if (!NetUtil.isNetworkAvalible(this)) {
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

    /**
     * Any successful delete, offline or online reloads from the first page, so rows and their
     * status labels reflect the change.
     */
    @Override
    public void changeSuccess(String msg) {
        showToast(msg);

        lastId = 0;
        lastTime = "";
        mPresenter.getList(username, lastId, lastTime);
    }

    @Override
    public void changeError(String msg) {
        showToast(msg);
    }

    /**
     * Both buttons reach this method through EduCourseTeacherActivity_ViewBinding and are told
     * apart by view id.
     */
    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.add_btn:
                Router.build("edu_course_edit").with("isCreate", true).go(EduCourseTeacherActivity.this);
                break;
        }
    }

    /**
     * Delivered on the main thread; any non-null event restarts paging from the first page, like
     * pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void refresh(Event.EduCourseTeacherRefresh event) {
        if (event != null) {
            lastId = 0;
            lastTime = "";
            mPresenter.getList(username, lastId, lastTime);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the destroyed activity stops receiving bus
        // events.
        BusFactory.getBus().unregister(this);
    }
}

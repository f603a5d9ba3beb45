/*
 * Shows a pull-to-refresh, load-more list of the latest courses, each row with a cover, title,
 * teacher and update time. The activity asks its presenter for a page using the cursor pair lastId
 * and lastTime, which starts at 0 and "". The presenter calls back setList or setError, with a
 * flag saying whether the request was a load-more. After each page the cursor moves to the last
 * item received. Refresh and reload reset the cursor, which the model reads as a first-page
 * request. Tapping a row opens the course, and tapping the teacher name opens that teacher's page.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.latest;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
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
import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新课程
 * */
@Route("edu_latest_list")
public class EduLatestCourseActivity extends NewBaseActivity implements EduLatestCourseContract.EduLatestCourseView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Backing list for the adapter. setList replaces it on a first page and appends to it on
     * load-more, then notifies the adapter.
     */
    private List<EduCourseListBean> mDataList = new ArrayList<>();
    private CommonAdapter<EduCourseListBean> commonAdapter;

    private EduLatestCoursePresenter mPresenter;

    /**
     * Paging cursor: the id and update time of the last item received. 0 and "" mean start from
     * the first page, and the model treats lastId 0 as not loading more.
     */
    private int lastId = 0;
    private String lastTime = "";

    @Override
    protected void setImmersionBar(ImmersionBar immersionBar) {
        immersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_latest_course;
    }

    @Override
    protected void init() {
        // The loading mask stays up until the first setList or setError call changes its status.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter = new EduLatestCoursePresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.item_news_divider));
        recycleView.addItemDecoration(dividerItemDecoration);
        recycleView.setAdapter(commonAdapter = new CommonAdapter<EduCourseListBean>(this, R.layout.item_edu_latest_course, mDataList) {

            @Override
            protected void convert(ViewHolder holder, EduCourseListBean bean, final int position) {
                holder.setText(R.id.title, bean.getTitle());
                holder.setText(R.id.teacher, bean.getTeacher_name());
                holder.setText(R.id.update_time, bean.getUpdateTimeShow() + "更新");
                RoundedImageView cover = holder.getView(R.id.cover);
                Glide.with(EduLatestCourseActivity.this)
                        .load(bean.getCover())
                        .apply(new RequestOptions()
                                .error(R.drawable.cover_normal_default)
                                .placeholder(R.drawable.cover_normal_default))
                        .into(cover);
                // Opens the teacher's home with that row's teacher id, read from mDataList by the
                // position given when the row was bound.
                holder.setOnClickListener(R.id.teacher, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.build("edu_teacher_home")
                                .with("id", mDataList.get(position).getTeacher_id())
                                .go(EduLatestCourseActivity.this);
                    }
                });
            }
        });

        // The first request uses the initial cursor 0 and "", so its result arrives with
        // isLoadMore false.
        mPresenter.getList(lastId, lastTime);

    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload from the error screen resets the cursor so the reply replaces the list.
                // The button text returns to the retry text in setList or setError.
                loadMask.setReloadButtonText("加载中...");
                lastId = 0;
                lastTime = "";
                mPresenter.getList(lastId, lastTime);
            }
        });
        // Pull-to-refresh resets the cursor in the same way, so the reply clears and replaces the
        // list.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新逻辑
                lastId = 0;
                lastTime = "";
                mPresenter.getList(lastId, lastTime);
            }
        });
        // Load-more sends the cursor left by the last setList, so the request asks for items after
        // that entry.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多逻辑
                mPresenter.getList(lastId, lastTime);
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Passes the tapped row's course id, title and cover to the course page.
                Router.build("edu_course").with("id", mDataList.get(position).getId()).with("title", mDataList.get(position).getTitle()).with("cover", mDataList.get(position).getCover()).go(EduLatestCourseActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.search_btn:
                Router.build("edu_course_search")
                        .with("type",0)
                        .go(this);
                break;
        }
    }

    @Override
    public void setList(List<EduCourseListBean> dataList, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // Reads the last element, so dataList must be non-empty; the model only calls setList with
        // at least one item. For example, a page whose last course has id 57 sets lastId to 57,
        // and the next load-more sends 57.
        lastId = dataList.get(dataList.size() - 1).getId();
        lastTime = dataList.get(dataList.size() - 1).getUpdateTime();
        // Ends whichever gesture started the request. On a first page the old items are cleared
        // before adding, so a refresh replaces the list rather than appending to it.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        mDataList.addAll(dataList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more only stops the footer and keeps the list and cursor as they are. Only
        // a first-page failure shows the error mask.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // The error picture is chosen in order. No network comes first. Next is a message
            // containing "暂无", which the model sends when the server returns no courses. Any other
            // failure comes last.
            if (!NetUtil.isNetworkAvalible(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(msg);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(msg);
            }
        }
    }
}

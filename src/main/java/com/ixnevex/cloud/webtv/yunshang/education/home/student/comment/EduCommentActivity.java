/*
 * Shows a paged list of course comments for the user name stored under userName in the app
 * context. init builds the list and asks for the first page with an empty cursor. Pull-to-refresh
 * and the error mask's reload reset the cursor to empty, while load-more sends the updateTime of
 * the last item received. Results come back through setComment or setError with an isLoadMore
 * flag, which decides whether rows are appended or replaced and which refresh animation stops.
 * mDataList is shared with the adapter, so each change to it is followed by a notify call.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.comment;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseCommentBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route("edu_comment")
public class EduCommentActivity extends NewBaseActivity implements EduCommentContract.EduCommentView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    /**
     * Backing list handed to the adapter by reference; it is only cleared and appended in place
     * and never replaced, so the adapter always sees current rows.
     */
    private List<EduCourseCommentBean> mDataList = new ArrayList<>();
    private CommonAdapter<EduCourseCommentBean> commonAdapter;
    private EduCommentPresenter mPresenter;
    /**
     * Paging cursor: empty asks for the first page, otherwise it holds the updateTime of the last
     * item received, and the model treats any non-empty value as a load-more request.
     */
    private String lastTime = "";
    private String username;

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_comment;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void init() {
        // The mask stays in its loading state until the first result switches it to success or
        // error.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter = new EduCommentPresenter(this);
        // The cast assumes the stored value is a String or null; the same name is sent with every
        // page request.
        username = (String) AppContext.getApp().getConValue("userName");
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_news_divider));
        recycleView.addItemDecoration(divider);
        // Each row binds student and course fields from the bean; both images show their default
        // drawable while loading and on failure, and the avatar is cropped to a circle.
        commonAdapter = new CommonAdapter<EduCourseCommentBean>(this, R.layout.item_edu_comment, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final EduCourseCommentBean data, final int position) {
                holder.setText(R.id.name, data.getStudentName());
                holder.setText(R.id.date, DateUtils.mTranslateDate(data.getUpdateTime()));
                holder.setText(R.id.content, data.getComment());
                holder.setText(R.id.title, data.getCourseTitle());
                holder.setText(R.id.teacher_name, data.getTeacherName());
                final ImageView picImg = holder.getView(R.id.head_icon);
                Glide.with(EduCommentActivity.this).load(data.getStudentLogo()).apply(new RequestOptions()
                        .placeholder(R.drawable.comment_head_default)
                        .error(R.drawable.comment_head_default).circleCrop()).into(picImg);
                final ImageView coverImg = holder.getView(R.id.cover);
                Glide.with(EduCommentActivity.this).load(data.getCourseCover()).apply(new RequestOptions()
                        .placeholder(R.drawable.cover_normal_default)
                        .error(R.drawable.cover_normal_default)).into(coverImg);
                // The click reads the item at the position captured when this row was bound and
                // opens the course detail route with zero progress and duration.
                holder.setOnClickListener(R.id.course_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //去往课程
                        Router.build("edu_course_detail")
                                .with("id", Integer.valueOf(mDataList.get(position).getAlbumId()))
                                .with("progress", Integer.valueOf(0))
                                .with("duration", Integer.valueOf(0))
                                .go(EduCommentActivity.this);
                    }
                });
            }
        };
        recycleView.setAdapter(commonAdapter);
        // The first request goes out with the empty cursor, so its result arrives with isLoadMore
        // false and fills the list from scratch.
        mPresenter.getComment(username, lastTime);
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button text shows progress until setComment or setError restores it, and the
                // cursor is reset so the reload fetches the first page.
                loadMask.setReloadButtonText("加载中...");
                lastTime = "";
                mPresenter.getComment(username, lastTime);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lastTime = "";
                mPresenter.getComment(username, lastTime);
            }
        });
        // Load-more keeps the current cursor, so the next page starts after the last item already
        // shown.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getComment(username, lastTime);
            }
        });
    }

    @Override
    public void setComment(List<EduCourseCommentBean> data, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // Advancing the cursor needs a non-empty list, which the model ensures by reporting an
        // empty result through setError instead of here.
        lastTime = data.get(data.size() - 1).getUpdateTime();
        // Load-more appends after the existing rows, while a first-page result stops the refresh
        // header and replaces everything; for example two shown rows plus a three-item load-more
        // page give five rows, but a three-item refresh gives three.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        mDataList.addAll(data);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String strMsg, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed or empty load-more only stops the footer and leaves the list and cursor
        // unchanged, so the user can pull again.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // For a first-page failure the mask picks its image by cause: no network first, then
            // an empty result, which the model reports with a message containing this marker, then
            // any other error.
            if (!NetUtil.isNetworkAvalible(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                if (strMsg.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                }
                loadMask.setErrorText(strMsg);
            }
        }
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows a paged list of recommended courses. Requests go from this activity to the presenter, then
 * to the model and the network, and results come back through setList or setError. The paging
 * cursor is the pair lastId and lastPageView, taken from the last item of each page. A refresh or
 * reload resets both to 0, and the model treats lastId 0 as a first-page request and any other
 * value as load-more. init must run before setListener, because setListener attaches the item
 * click listener to the adapter that init creates.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.recommend;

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
 * Other screens open this activity through the router under this path name.
 */
@Route("edu_rec_list")
public class EduRecommendCourseActivity extends NewBaseActivity implements EduRecommendCourseContract.EduRecommendCourseView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Created in init and fed from mDataList, so it is null until init has run.
     */
    private CommonAdapter<EduCourseListBean> commonAdapter;
    private EduRecommendCoursePresenter mPresenter;
    /**
     * The adapter holds this same list instance, so the list is only cleared and refilled in place
     * and never reassigned.
     */
    private List<EduCourseListBean> mDataList = new ArrayList<>();
    /**
     * Cursor sent with the next request: the id and page-view count of the last loaded item, or 0
     * to ask for the first page.
     */
    private int lastId = 0;
    private int lastPageView = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_recommend_course;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {

        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {

        // The mask stays in loading state until the first setList or setError call.
        loadMask.setStatus(LoadingLayout.Loading);

        // The presenter creates its own model and passes the network results back to this
        // activity.
        mPresenter = new EduRecommendCoursePresenter(EduRecommendCourseActivity.this);

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_news_divider));
        recycleView.addItemDecoration(decoration);
        recycleView.setAdapter(commonAdapter = new CommonAdapter<EduCourseListBean>(this, R.layout.item_edu_recommend_course, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final EduCourseListBean o, final int position) {
                holder.setText(R.id.title, o.getTitle());
                holder.setText(R.id.teacher, o.getTeacher_name());
                // Shows the count with a suffix; for example, a pageview of 120 shows as "120人已看".
                holder.setText(R.id.scan_num, o.getPageview() + "人已看");
                holder.setText(R.id.course_num, "共" + o.getCourseCount() + "课");
                holder.setText(R.id.comment_num, o.getCommentCount() + "评论");
                RoundedImageView cover = holder.getView(R.id.cover);
                // The same default cover is shown while the image loads and when it fails.
                Glide.with(EduRecommendCourseActivity.this).load(o.getCover()).apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(cover);
                holder.setOnClickListener(R.id.teacher, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the teacher by the adapter position captured when the row was
                        // bound.
                        Router.build("edu_teacher_home").with("id", mDataList.get(position).getTeacher_id()).go(EduRecommendCourseActivity.this);
                    }
                });
            }
        });

        // The first request sends zeros, so the reply comes back with isLoadMore false and fills
        // an empty list.
        mPresenter.getRecList(lastId, lastPageView);
    }

    @Override
    protected void setListener() {

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // The button text shows loading while the retry runs; setList and setError set it
                // back to the retry text.
                loadMask.setReloadButtonText("加载中...");
                // Resetting the cursor makes the model treat the reply as a first page, so it
                // replaces the list.
                lastId = 0;
                lastPageView = 0;
                mPresenter.getRecList(lastId, lastPageView);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh resets the cursor the same way, so the new page replaces the
                // current list.
                lastId = 0;
                lastPageView = 0;
                mPresenter.getRecList(lastId, lastPageView);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Keeps the cursor from the last page; after any page lastId is usually nonzero,
                // so the reply is appended.
                mPresenter.getRecList(lastId, lastPageView);
            }
        });

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Router.build("edu_course")
                        .with("id", mDataList.get(position).getId())
                        .with("title", mDataList.get(position).getTitle())
                        .with("cover", mDataList.get(position).getCover())
                        .go(EduRecommendCourseActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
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
                // Opens the course search screen, passing type 1.
                Router.build("edu_course_search").with("type", 1).go(this);
                break;
        }
    }

    @Override
    public void setList(List<EduCourseListBean> mList, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);

        // The model calls setList only with a non-empty list, so the last index is valid. For
        // example, a page ending with id 57 and pageview 300 makes the next load-more send 57 and
        // 300.
        lastId = mList.get(mList.size() - 1).getId();
        lastPageView = mList.get(mList.size() - 1).getPageview();

        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // A first page or refresh replaces the old rows; a load-more page is added after them.
            mDataList.clear();
        }
        mDataList.addAll(mList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more only closes the footer, and the rows already loaded stay visible.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // Connectivity is checked first, so when offline the network message is shown whatever
            // msg says.
            if (!NetUtil.isNetworkAvalible(EduRecommendCourseActivity.this)) {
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

/*
 * Shows the signed-in user's courses in a paged list with pull-to-refresh. Each row has a button
 * that subscribes to or unsubscribes from that course. The activity acts as EduMyCourseContract's
 * view: it sends requests through EduMyCoursePresenter and gets results back through setCourse,
 * setError, subscribeSuccess, cancelSuccess and subscribeError. lastTime is the paging cursor: an
 * empty string asks for the first page, and each page received sets it to the last item's update
 * time, which load-more then sends. Refresh and reload reset the cursor and replace the list,
 * while load-more appends to it.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.mine;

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
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseListBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route("edu_course_mine")
public class EduMyCourseActivity extends NewBaseActivity implements EduMyCourseContract.EduMyCourseView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    private EduMyCoursePresenter mPresenter;

    /**
     * The adapter holds this same list object. It is only ever changed in place (clear, addAll,
     * setSubscribe) and then followed by a notify call, so the adapter always sees the current
     * data.
     */
    private List<EduCourseListBean> mDataList = new ArrayList<>();
    private CommonAdapter<EduCourseListBean> commonAdapter;
    /**
     * Paging cursor. It is reset to empty for the first page and advanced by setCourse.
     */
    private String lastTime = "";
    private String username;

    @Override
    protected void setImmersionBar(ImmersionBar mBar) {
        mBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {
        // The mask shows loading until the first setCourse or setError call replaces that state.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter = new EduMyCoursePresenter(this);
        // Read once here and sent with every course and subscription request.
        username = (String) AppContext.getApp().getConValue("userName");

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // 添加下划线
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_news_divider));
        recycleView.addItemDecoration(divider);
        // 设置适配器
        recycleView.setAdapter(commonAdapter = new CommonAdapter<EduCourseListBean>(this, R.layout.item_edu_course_mine, mDataList) {

            @Override
            protected void convert(ViewHolder holder, final EduCourseListBean item, final int position) {
                holder.setText(R.id.title, item.getTitle());
                holder.setText(R.id.teacher, item.getTeacher_name());
                holder.setText(R.id.scan_num, item.getPageview() + "人已看");
                holder.setText(R.id.course_num, "共" + item.getCourseCount() + "课");
                holder.setText(R.id.comment_num, item.getCommentCount() + "评论");
                RoundedImageView coverView = holder.getView(R.id.cover);
                Glide.with(EduMyCourseActivity.this)
                    .load(item.getCover())
                    .apply(new RequestOptions()
                        .error(R.drawable.cover_normal_default)
                        .placeholder(R.drawable.cover_normal_default))
                    .into(coverView);

                // The button icon reflects the item's current subscribe flag.
                if (item.isSubscribe()) {
                    holder.setImageResource(R.id.order_btn, R.drawable.edu_course_mine_order_on);
                } else {
                    holder.setImageResource(R.id.order_btn, R.drawable.edu_course_mine_order_off);
                }

                holder.setOnClickListener(R.id.order_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The choice depends on the item's current state. That state flips only
                        // when the presenter reports success, and the position captured at bind
                        // time tells that callback which row to update.
                        if (item.isSubscribe()) {
                            mPresenter.cancelSubscribe(username, item.getId(), position);
                        } else {
                            mPresenter.doSubscribe(username, item.getId(), position);
                        }
                    }
                });
            }
        });

        // Initial request, sent with the empty cursor.
        mPresenter.getCourse(username, lastTime);
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The retry button reads "loading" while waiting. setCourse and setError set it
                // back to "点击重试~".
                loadMask.setReloadButtonText("加载中...");
                lastTime = "";
                mPresenter.getCourse(username, lastTime);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from the first page. setCourse then clears the list
                // before adding the new page.
                lastTime = "";
                mPresenter.getCourse(username, lastTime);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the cursor from the last page, so the next page follows it.
                mPresenter.getCourse(username, lastTime);
            }
        });

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                Router.build("edu_course")
                    .with("id", mDataList.get(position).getId())
                    .with("title", mDataList.get(position).getTitle())
                    .with("cover", mDataList.get(position).getCover())
                    .go(EduMyCourseActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_course_mine;
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setCourse(List<EduCourseListBean> data, boolean more) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // The cursor is taken from the update time of the last item on this page, and the next
        // load-more sends it. This line reads the last element, so it expects data to have at
        // least one item.
        lastTime = data.get(data.size() - 1).getUpdateTime();
        // With more=true the page is appended. Otherwise the footer's counterpart, the refresh
        // header, is stopped and the old rows are cleared first.
        if (more) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        mDataList.addAll(data);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String data, boolean more) {
        loadMask.setReloadButtonText("点击重试~");

        // A failed load-more only stops the footer and keeps the rows already shown. A failed
        // first page covers the list with the error mask.
        if (more) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // Without a network, a fixed network message is shown. With a network, a message
            // containing "暂无" ("none yet") gets the empty-content image and any other message gets
            // the error image. The server's text is shown in both cases.
            if (!NetUtil.isNetworkAvalible(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");

            } else {
                if (data.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(data);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(data);
                }
            }
        }
    }

    @Override
    public void subscribeSuccess(String data, int position) {
        // The flag is updated and only that row is redrawn, so its button icon flips.
        mDataList.get(position).setSubscribe(true);
        commonAdapter.notifyItemChanged(position);
    }

    @Override
    public void cancelSuccess(String data, int position) {
        mDataList.get(position).setSubscribe(false);
        commonAdapter.notifyItemChanged(position);
    }

    @Override
    public void subscribeError(String data) {
        // A subscription error only shows a toast. The row's state is unchanged, so the button
        // stays as it was.
        showToast(data);
    }
}

/*
 * Lists the user's course progress in a two-column grid, with pull-to-refresh and load-more
 * paging. Paging uses a time cursor: lastTime holds the update time of the last item received, and
 * an empty value asks for the first page. The model turns the cursor into the isLoad flag it
 * passes to setList or setError. A first page replaces the list and drives the loading mask, while
 * a later page is appended and only closes the footer. Tapping an item opens the course route with
 * that item's id, title and cover.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.progress;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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

@Route("edu_progress_list")
public class EduCourseProgressActivity extends NewBaseActivity implements EduCourseProgressContract.EduCourseProgressView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    private EduCourseProgressPresenter mPresenter;
    private CommonAdapter<EduCourseListBean> commonAdapter;
    /**
     * Read once in init from the app's stored "userName" value and sent with every page request.
     */
    private String username;
    private List<EduCourseListBean> mDataList = new ArrayList<>();
    /**
     * The paging cursor, where "" means start over. Each successful page moves it to the last
     * item's update time. Example: a page whose last item has updateTime T sets lastTime to T, and
     * the next load-more sends T.
     */
    private String lastTime = "";

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_progress;
    }

    @Override
    protected void init() {
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter = new EduCourseProgressPresenter(this);
        username = (String) AppContext.getApp().getConValue("userName");
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        // Two items per row.
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        recycleView.setAdapter(commonAdapter = new CommonAdapter<EduCourseListBean>(this, R.layout.item_edu_progress, mDataList) {
            @Override
            protected void convert(ViewHolder holder, EduCourseListBean eduCourseListBean, int position) {
                holder.setText(R.id.title, eduCourseListBean.getTitle());
                holder.setText(R.id.name, eduCourseListBean.getTeacher_name());
                // The count label is built by concatenation, so a count of 12 becomes "共12课".
                holder.setText(R.id.course_num, "共" + eduCourseListBean.getCourseCount() + "课");
                RoundedImageView cover = holder.getView(R.id.cover);
                Glide.with(EduCourseProgressActivity.this).load(eduCourseListBean.getCover()).apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(cover);
            }
        });
        // The first request goes out with the empty cursor, so its reply is handled as a first
        // page.
        mPresenter.getList(username, lastTime);
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            // The cursor is reset so the retry fetches from the start, and its result replaces the
            // list instead of being appended.
            lastTime = "";
            mPresenter.getList(username, lastTime);
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh also restarts from the first page.
                lastTime = "";
                mPresenter.getList(username, lastTime);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The cursor is kept, so this request continues after the last item already shown.
                mPresenter.getList(username, lastTime);
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mDataList directly. This matches the adapter rows because the
                // adapter was built on this same list.
                Router.build("edu_course").with("id", mDataList.get(position).getId()).with("title", mDataList.get(position).getTitle()).with("cover", mDataList.get(position).getCover()).go(EduCourseProgressActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setList(List<EduCourseListBean> data, boolean isLoad) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // The model calls setList only with a non-empty list, so the last index is in range. The
        // cursor moves on a refresh as well as on a load-more.
        lastTime = data.get(data.size() - 1).getUpdateTime();
        if (isLoad) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // A first page replaces the old rows. A later page skips this and is appended.
            mDataList.clear();
        }
        mDataList.addAll(data);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg, boolean isLoad) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed or empty later page only closes the footer. The list and mask stay as they
        // were, and lastTime is unchanged, so the next load-more repeats the same request.
        if (isLoad) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // Network state is checked before the message, so with no connection the network image
            // wins over any server message.
            if (!NetUtil.isNetworkAvalible(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                // The model's empty-list message contains this marker. An empty first page
                // therefore shows the empty-content image with that message instead of the error
                // image.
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

/*
 * Shows the signed-in user's questions and teacher replies in a list with pull-to-refresh and
 * load-more, paging by the update time of the last row received. init builds the list and requests
 * the first page. The refresh, reload and load-more listeners request again, either resetting
 * lastTime to empty or keeping it. The answer comes back through the presenter to setData, which
 * replaces or appends rows and advances lastTime. Failures go to setError, which ends the spinner
 * and, for a first page, shows a network, empty or generic error screen.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.question;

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
import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseAnswerBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route("edu_question_stu")
public class EduStudentQuestionActivity extends NewBaseActivity implements EduStudentQuestionContract.EduStudentQuestionView {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    private EduStudentQuestionPresenter mPresenter;
    private String username;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<EduCourseAnswerBean> mDataList = new ArrayList<>();
    private CommonAdapter<EduCourseAnswerBean> commonAdapter;
    /**
     * Paging cursor sent with each request. An empty value means a first page, which the model
     * reports as isLoadMore false; otherwise it holds the update time of the last row received.
     */
    private String lastTime = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_question_student;
    }

    @Override
    protected void setImmersionBar(ImmersionBar immersionBar) {
        immersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {

        // The loading state stays until the first setData or setError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);

        mPresenter = new EduStudentQuestionPresenter(this);

        username = (String) AppContext.getApp().getConValue("userName");

        refresh.setRefreshHeader(new MaterialHeader(this));// 设置刷新头
        refresh.setRefreshFooter(new ClassicsFooter(this));// 设置底部加载
        refresh.setEnableLoadMore(true);// 开启加载更多


        recycleView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_news_divider));
        recycleView.addItemDecoration(itemDecoration);

        // The teacher name fills both the name and teacher_name views, and the reply text gets a
        // fixed prefix.
        commonAdapter = new CommonAdapter<EduCourseAnswerBean>(this, R.layout.item_edu_student_question, mDataList) {
            @Override
            protected void convert(ViewHolder holder, EduCourseAnswerBean itemBean, final int position) {

                holder.setText(R.id.name, itemBean.getTeacherName());
                holder.setText(R.id.reply, "回复我：" + itemBean.getReply());
                holder.setText(R.id.date, DateUtils.mTranslateDate(itemBean.getUpdateTime()));
                holder.setText(R.id.title, itemBean.getTitle());
                holder.setText(R.id.teacher_name, itemBean.getTeacherName());
                holder.setText(R.id.question, itemBean.getQuestion());


                //封面图
                ImageView coverIV = holder.getView(R.id.cover);
                Glide.with(EduStudentQuestionActivity.this).load(itemBean.getCover())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default))
                        .into(coverIV);

                //头像图
                RoundedImageView headIcon = holder.getView(R.id.head_icon);
                Glide.with(EduStudentQuestionActivity.this).load(itemBean.getTeacherLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.comment_head_default)
                                .error(R.drawable.comment_head_default))
                        .into(headIcon);


                // position is the index captured when this row was bound. The click reads
                // mDataList at that index and opens the course detail for the item's album, with
                // progress and duration both 0.
                holder.setOnClickListener(R.id.course_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Router.build("edu_course_detail")
                                .with("id", Integer.valueOf(mDataList.get(position).getAlbumId()))
                                .with("progress", Integer.valueOf(0))
                                .with("duration", Integer.valueOf(0))
                                .go(EduStudentQuestionActivity.this);
                    }
                });
            }
        };
        recycleView.setAdapter(commonAdapter);

        // The first request goes out only after the adapter is set, because setData calls
        // commonAdapter.notifyDataSetChanged.
        mPresenter.getData(username, lastTime);
    }

    @Override
    protected void setListener() {

        //点击重新加载
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Both setData and setError put the retry label back once the request ends.
                loadMask.setReloadButtonText("加载中...");
                // Resetting the cursor makes this a first-page request, so the result replaces the
                // list instead of being appended.
                lastTime = "";
                mPresenter.getData(username, lastTime);
            }
        });

        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lastTime = "";
                mPresenter.getData(username, lastTime);
            }
        });

        //上拉加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps the cursor from the last page, so the model reports isLoadMore true and
                // setData appends. If no page has arrived yet, lastTime is still empty and this
                // behaves as a first-page load.
                mPresenter.getData(username, lastTime);
            }
        });
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setData(List<EduCourseAnswerBean> list, boolean isLoadMore) {

        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);

        // Requires a non-empty list, since size 0 would make this index -1; the model calls
        // setData only when at least one item came back. For rows with update times A, B and C, C
        // becomes the cursor for the next load-more.
        lastTime = list.get(list.size() - 1).getUpdateTime();

        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {

        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more only stops the footer and keeps the current rows. This includes the
        // model's no-data message once every page has been loaded.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // Connectivity is checked when the error is shown, so an offline device gets the
            // network message whatever msg says.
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

/*
 * Shows a teacher the student questions on their courses as a paged list with pull-to-refresh and
 * load-more. From a row the teacher can open the course or reply to an unanswered question. init
 * wires up the list and asks the presenter for the first page; the model later answers through the
 * presenter with setList or setError. Paging uses lastTime as a cursor: it is empty for the first
 * page and otherwise holds the update time of the last loaded item. The model treats a non-empty
 * cursor as load-more. Refresh, reload and the bus refresh event all reset the cursor before
 * asking again.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.question;

import android.annotation.SuppressLint;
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
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route("edu_question_teacher")
public class EduTeacherQuestionActivity extends NewBaseActivity implements EduTeacherQuestionContract.EduTeacherQuestionView {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private EduTeacherQuestionPresenter mPresenter;
    /**
     * Backing list shared with the adapter. A first-page result replaces its contents and a
     * load-more result appends to it, and each change is followed by notifyDataSetChanged.
     */
    private List<EduCourseAnswerBean> mDataList = new ArrayList<>();
    private String username;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    private CommonAdapter<EduCourseAnswerBean> commonAdapter;
    /**
     * Paging cursor, where "" means the first page. For example, if the first page's last item has
     * update time T, the next load-more sends T and its result is appended.
     */
    private String lastTime = "";

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_question_teacher;
    }

    @Override
    protected void init() {
        //初始化中
        loadMask.setStatus(LoadingLayout.Loading);
        //注册
        BusFactory.getBus().register(this);
        //初始化
        mPresenter = new EduTeacherQuestionPresenter(this);
        //用户名
        username = (String) AppContext.getApp().getConValue("userName");
        //下拉刷新
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);//开启加载更多
        //创建RecyclerView
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_news_divider));
        recycleView.addItemDecoration(dividerItemDecoration);
        //创建adapter
        commonAdapter = new CommonAdapter<EduCourseAnswerBean>(this, R.layout.item_edu_teacher_question, mDataList) {
            // Binds one question row: student, question text, time, course title and cover, and
            // teacher name and avatar. Glide shows the default drawable both while an image loads
            // and when it fails.
            @Override
            protected void convert(ViewHolder holder, EduCourseAnswerBean itemBean, int position) {
                //姓名
                holder.setText(R.id.name, itemBean.getStudentName());
                //提问
                holder.setText(R.id.question, "提问：" + itemBean.getQuestion());
                //时间
                holder.setText(R.id.date, DateUtils.mTranslateDate(itemBean.getUpdateTime()));
                //标题
                holder.setText(R.id.title, itemBean.getCourseTitle());
                //训导员姓名
                holder.setText(R.id.teacher_name, itemBean.getTeacherName());
                //封面
                ImageView cover = holder.getView(R.id.cover);
                Glide.with(EduTeacherQuestionActivity.this)
                        .load(itemBean.getCourseCover())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default))
                        .into(cover);
                //圆形头像
                RoundedImageView head = holder.getView(R.id.head_icon);
                Glide.with(EduTeacherQuestionActivity.this)
                        .load(itemBean.getStudentLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.comment_head_default)
                                .error(R.drawable.comment_head_default))
                        .into(head);
                //点击课程
                holder.setOnClickListener(R.id.course_layout, new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        // Opens the course detail from its start, reading the course id from
                        // mDataList at the position this row was bound to.
                        Router.build("edu_course_detail")
                                .with("id", mDataList.get(position).getCourseId())
                                .with("progress", 0)
                                .with("duration", 0)
                                .go(EduTeacherQuestionActivity.this);
                    }
                });
                //处理回复按钮
                if(StringUtils.isEmpty(itemBean.getReply())){
                    holder.setVisible(R.id.reply_btn, true);
                } else {
                    holder.setVisible(R.id.reply_btn, false);
                }
                //回复按钮
                holder.setOnClickListener(R.id.reply_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The reply screen receives the question's id, not the course id.
                        Router.build("edu_teacher_reply")
                                .with("id", itemBean.getId())
                                .go(EduTeacherQuestionActivity.this);
                    }
                });
            }
        };
        recycleView.setAdapter(commonAdapter);
        //获取回复列表
        mPresenter.getList(username, lastTime);
    }

    @Override
    protected void setListener() {
        //重新加载
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shows progress on the reload button; setList and setError both restore its
                // normal text.
                loadMask.setReloadButtonText("加载中...");
                //加载
                lastTime = "";
                mPresenter.getList(username, lastTime);
            }
        });
        //刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //加载
                lastTime = "";
                mPresenter.getList(username, lastTime);
            }
        });
        //加载更多
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载
                mPresenter.getList(username, lastTime);
            }
        });
    }

    /**
     * 获取的结果
     */
    @Override
    public void setList(List<EduCourseAnswerBean> list, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        //数据
        lastTime = list.get(list.size() - 1).getUpdateTime();
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // Clearing only on first-page results keeps the earlier pages during a load-more.
            mDataList.clear();
        }
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 发生错误
     */
    @Override
    public void setError(String message, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A load-more failure, including an empty next page, only stops the footer; the items
        // already shown and the mask stay as they are.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            //错误状态
            loadMask.setStatus(LoadingLayout.Error);
            //网络状态
            if (!NetUtil.isNetworkAvalible(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                //无数据
                if (message.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(message);
                } else {
                    //非正常返回
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(message);
                }
            }
        }
    }

    /**
     * 刷新通知
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.EduQuestionTeacherRefresh refresh) {
        // Any posted event resets the cursor and reloads the first page on the main thread.
        if (refresh != null) {
            lastTime = "";
            mPresenter.getList(username, lastTime);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销
        BusFactory.getBus().unregister(this);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}

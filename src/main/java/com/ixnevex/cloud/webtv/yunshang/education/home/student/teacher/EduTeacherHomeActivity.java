/*
 * Shows a teacher's profile header and a paged list of their courses, with pull-to-refresh,
 * load-more and a per-course subscribe toggle. init reads the teacher id from the intent and the
 * user name from AppContext, then asks the presenter for the first page. The presenter answers
 * through setData or setError, and answers subscription requests through subscribeSuccess,
 * cancelSuccess or subscribeError. Paging state is the pair lastId/lastTime: setData advances it
 * from the last course received, and refresh or reload reset it to 0 and "" before fetching again.
 * The adapter reads mDataList directly, so each change to that list is followed by a notify call.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.teacher;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.ixnevex.cloud.webtv.yunshang.entity.EduTeacherHomeBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(value = "edu_teacher_home")
public class EduTeacherHomeActivity extends NewBaseActivity implements EduTeacherHomeContract.EduTeacherHomeView {
    /**
     * Backing list shared with commonAdapter; it is cleared only when a first page arrives in
     * setData, so old rows stay visible while a refresh is in flight.
     */
    private List<EduCourseListBean> mDataList = new ArrayList<>();
    private CommonAdapter<EduCourseListBean> commonAdapter;
    private EduTeacherHomePresenter mPresenter;
    /**
     * Taken from the "id" intent extra; 0 when the extra is absent.
     */
    private int teacherId;
    /**
     * Paging cursor: 0 requests the first page; after each page it holds the id of the last course
     * received.
     */
    private int lastId = 0;
    /**
     * lastTime pairs with lastId as the time half of the cursor, empty for the first page.
     */
    private String username, lastTime = "";

    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.grade_subject)
    TextView gradeSubject;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_teacher_home;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.fullScreen(true).statusBarDarkFont(true).init();
    }

    @Override
    protected void init() {
        // The mask stays in the loading state until setData or setError changes it.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter = new EduTeacherHomePresenter(this);
        teacherId = getIntent().getIntExtra("id", 0);
        username = (String) AppContext.getApp().getConValue("userName");
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Binds one course row; counts get fixed Chinese suffixes, and the cover falls back to the
        // default drawable while loading or on failure.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<EduCourseListBean>(this, R.layout.item_edu_teacher_home, mDataList) {
            @Override
            protected void convert(ViewHolder holder, EduCourseListBean s, int position) {
                holder.setText(R.id.title, s.getTitle());
                holder.setText(R.id.date, s.getUpdateTimeShow() + "更新");
                holder.setText(R.id.scan_num, s.getPageview() + "人已看");
                holder.setText(R.id.comment_num, s.getCommentCount() + "评论");
                holder.setText(R.id.course_num, "共" + s.getCourseCount() + "课");
                RoundedImageView coverImage = holder.getView(R.id.cover);
                Glide.with(EduTeacherHomeActivity.this)
                        .load(s.getCover())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default))
                        .into(coverImage);
                // Opens the share popup seeded with the row's current subscribe flag; when the
                // popup reports true the subscription is cancelled, otherwise it is made, and
                // position is passed along so the success callback updates this same row.
                holder.setOnClickListener(R.id.more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EduCourseSharePopup sharePopup = new EduCourseSharePopup(EduTeacherHomeActivity.this, s.isSubscribe(), true);
                        sharePopup.showPopupWindow();
                        sharePopup.setShareListener(new EduCourseSharePopup.EduShareListener() {
                            @Override
                            public void subscribeChange(boolean isSubscribe) {
                                if (isSubscribe) {
                                    mPresenter.cancelSubscribe(username, s.getId(), position);
                                } else {
                                    mPresenter.doSubscribe(username, s.getId(), position);
                                }
                            }
                        });
                    }
                });
            }
        });

        // The first request uses the initial cursor, lastId 0 and an empty lastTime.
        mPresenter.getData(username, teacherId, lastId, lastTime);
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows a loading text until setData or setError sets it back, and the
                // cursor is reset so the first page is fetched again.
                loadMask.setReloadButtonText("加载中...");
                lastId = 0;
                lastTime = "";

                mPresenter.getData(username, teacherId, lastId, lastTime);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page by clearing the cursor.
                lastId = 0;
                lastTime = "";
                mPresenter.getData(username, teacherId, lastId, lastTime);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more reuses the cursor left by the previous setData, so it asks for the
                // courses after the last one shown.
                mPresenter.getData(username, teacherId, lastId, lastTime);
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the course screen with the tapped row's id, title and cover, read from
                // mDataList at the adapter position.
                Router.build("edu_course")
                        .with("id", mDataList.get(position).getId())
                        .with("title", mDataList.get(position).getTitle())
                        .with("cover", mDataList.get(position).getCover())
                        .go(EduTeacherHomeActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    /**
     * 设置信息
     *
     * @param eduTeacherHomeBean
     * @param loadMore
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setData(EduTeacherHomeBean eduTeacherHomeBean, boolean loadMore) {
        // The album list must hold at least one course, because the cursor is read from its last
        // element; for ids 31, 27, 19 the next request uses lastId 19 and that course's update
        // time.
        List<EduCourseListBean> list = eduTeacherHomeBean.getAlbumList();
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        lastId = list.get(list.size() - 1).getId();
        lastTime = list.get(list.size() - 1).getUpdateTime();
        // A load-more page only stops the footer and keeps the header; a first page stops the
        // refresh header, drops old rows and fills the teacher header.
        if (loadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
            name.setText(eduTeacherHomeBean.getTeacher().getName());
            school.setText(eduTeacherHomeBean.getTeacher().getSchool().getName());
            gradeSubject.setText(eduTeacherHomeBean.getTeacher().getGrade() + "·" + eduTeacherHomeBean.getTeacher().getSubject());
            Glide.with(this)
                    .load(eduTeacherHomeBean.getTeacher().getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default).circleCrop())
                    .into(headIcon);
        }
        // New courses are appended after any kept rows, and the whole list is redrawn.
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 加载出错
     *
     * @param message
     * @param loadMore
     */
    @Override
    public void setError(String message, boolean loadMore) {
        // Restores the retry text that onReload replaced with its loading text.
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more leaves existing rows and the mask untouched and only stops the
        // footer.
        if (loadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // The network check comes first, so when offline the network message is shown whatever
            // message arrived; otherwise a message containing "暂无" gets the empty-content image
            // and anything else gets the error image.
            if (!NetUtil.isNetworkAvalible(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (message.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(message);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(message);
            }
        }
    }

    /**
     * 关注成功
     *
     * @param message
     * @param position
     */
    @Override
    public void subscribeSuccess(String message, int position) {
        showToast(message);
        // The position is the one captured in convert; updating the flag makes the next popup on
        // this row open with the new state, and notifyItemChanged rebinds only that row.
        mDataList.get(position).setSubscribe(true);
        commonAdapter.notifyItemChanged(position);
    }

    /**
     * 取消关注
     *
     * @param message
     * @param position
     */
    @Override
    public void cancelSuccess(String message, int position) {
        showToast(message);
        mDataList.get(position).setSubscribe(false);
        commonAdapter.notifyItemChanged(position);
    }

    @Override
    public void subscribeError(String message) {
        showToast(message);
    }

}

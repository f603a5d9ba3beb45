/*
 * Shows a course's question-and-answer list in a pull-to-refresh RecyclerView, built lazily the
 * first time the fragment is both visible and has its view. The root view is inflated once and
 * cached. initView builds the adapter and starts the first fetch, and setListener wires up reload,
 * refresh and load-more. Each fetch goes through the presenter with the current lastTime cursor,
 * and the results come back through setList or setError, which stop the spinner and update the
 * mask. An empty lastTime means the first page; after each page it holds the update time of that
 * page's last item.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail.fragment.answer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseAnswerBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.SpanUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EduCourseDetailAnswerFragment extends BaseFragment
        implements EduCourseDetailAnswerContract.EduCourseDetailAnswerView {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Created in onCreateView before mIsPrepared is set, so lazyLoad never reaches initView
     * without it.
     */
    private EduCourseDetailAnswerPresenter mPresenter;
    /**
     * Cached root view; later onCreateView calls return it, so binding, the presenter and the lazy
     * setup happen only once.
     */
    private View view;

    private int courseId;

    // 列表数据
    private List<EduCourseAnswerBean> mDataList = new ArrayList<>();
    /**
     * Backed directly by mDataList, so changes to that list show after notifyDataSetChanged.
     */
    private CommonAdapter<EduCourseAnswerBean> commonAdapter;

    /**
     * Paging cursor sent to the server; empty asks for the first page, and the model treats any
     * non-empty value as a load-more.
     */
    private String lastTime = "";

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    /**
     * Set once the list has been built, so loadData runs at most once per fragment instance.
     */
    private boolean mIsInited;

    /**
     * Set only after the views are bound and the presenter exists, so lazyLoad cannot touch null
     * views.
     */
    private boolean mIsPrepared;


    /**
     * courseId is set on the field and also stored in the arguments, which onCreateView reads
     * back.
     */
    public static EduCourseDetailAnswerFragment newInstance(int courseId) {
        EduCourseDetailAnswerFragment fragment = new EduCourseDetailAnswerFragment();
        fragment.setCourseId(courseId);
        Bundle args = new Bundle();
        args.putInt("courseId", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    public void lazyLoad() {
        // Needs all three conditions: visible, view ready and not yet loaded. It is called from
        // both setUserVisibleHint and onCreateView because either one can happen first.
        if (getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    private void loadData() {
        mIsInited = true;
        initView();
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call reads the arguments, inflates and binds; later calls return the same
        // view.
        if (view == null) {
            if (getArguments() != null) {
                courseId = getArguments().getInt("courseId");
            }
            view = inflater.inflate(R.layout.fragment_edu_course_detail_answer, null);
            ButterKnife.bind(this, view);

            mPresenter = new EduCourseDetailAnswerPresenter(this);

            mIsPrepared = true;
            lazyLoad();
        }

        return view;
    }

    private void initView() {
        // The loading mask stays until setList or setError changes its status.
        loadMask.setStatus(LoadingLayout.Loading);

        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);

        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows the update time and the name. The question is prefixed by a question
        // icon, and the reply by reply and teacher icons, with a space of 8 after each icon.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<EduCourseAnswerBean>(getContext(), R.layout.item_edu_course_detail_answer, mDataList) {
            @Override
            protected void convert(ViewHolder holder, EduCourseAnswerBean eduCourseAnswerBean, int position) {
                holder.setText(R.id.date, eduCourseAnswerBean.getUpdateTime());
                holder.setText(R.id.name, eduCourseAnswerBean.getName());

                SpanUtils question = new SpanUtils(getContext());
                question.appendImage(R.drawable.edu_course_answer_tag_question_icon).appendSpace(8).append(eduCourseAnswerBean.getQuestion());
                ((TextView) holder.getView(R.id.question)).setText(question.create());

                SpanUtils reply = new SpanUtils(getContext());
                reply.appendImage(R.drawable.edu_course_answer_tag_reply_icon).appendSpace(8).appendImage(R.drawable.edu_course_answer_tag_teacher_icon).appendSpace(8).append(eduCourseAnswerBean.getReply());
                ((TextView) holder.getView(R.id.reply)).setText(reply.create());
            }
        });

        // The first fetch uses the empty cursor, so the model reports it as a refresh, not a
        // load-more.
        mPresenter.getList(courseId, lastTime);
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Resetting the cursor makes the retry load the first page.
                lastTime = "";
                mPresenter.getList(courseId, lastTime);
            }
        });

        // SmartRefresh下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts from the first page; setList then clears the old rows.
                lastTime = "";
                mPresenter.getList(courseId, lastTime);
            }
        });

        // SmartRefresh上拉加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps the cursor from the last page, so the model reports this as a load-more
                // and the rows are appended.
                mPresenter.getList(courseId, lastTime);
            }
        });
    }


    // 设置列表
    @Override
    public void setList(List<EduCourseAnswerBean> list, boolean isLoadMore) {
        // Restores the retry label that onReload changed to a loading text.
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);

        // The list must not be empty; the model calls setList only when data has at least one
        // item. The last item's update time becomes the cursor: a page ending at time T makes the
        // next load-more send T.
        EduCourseAnswerBean bean = list.get(list.size() - 1);
        lastTime = bean.getUpdateTime();

        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // A refresh replaces the rows; a load-more keeps them and appends below.
            mDataList.clear();
        }

        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    // 错误提示
    @Override
    public void setError(String message, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");

        // A failed or empty load-more only stops the footer and keeps the current rows; only a
        // first-page failure shows the error mask.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);

            // No network takes precedence over the message. Otherwise a message containing 暂无,
            // which the model sends for an empty page, gets the empty-content image, and any other
            // message gets the error image.
            if (!NetUtil.isNetworkAvalible(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                if (message.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(message);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(message);
                }
            }
        }
    }
}

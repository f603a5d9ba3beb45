/*
 * Shows a course's comments in a paged list inside a pull-to-refresh layout. It loads them only
 * once the page is both visible to the user and its view has been created. The fragment creates a
 * presenter, and the presenter creates the model. The fragment asks for a page with a cursor pair
 * (lastId, lastTime); the model posts the request and reports back through the presenter to
 * setList or setError. A cursor of lastId 0 and an empty lastTime asks for the first page and
 * makes the result replace the list, while any other cursor appends to it.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail.fragment.comment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseCommentBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评论界面
 */

public class EduCourseDetailCommentFragment extends BaseFragment implements EduCourseDetailCommentContract.EduCourseDetailCommentView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    /**
     * Root view kept across onCreateView calls, so that a recreated view hierarchy reuses the
     * layout already inflated and bound instead of inflating and binding again.
     */
    private View view;
    /*课程id*/
    private int courseId;
    /*标识是否已经初始化完成*/
    private boolean mIsPrepared;
    /*是否已被加载过一次，第二次就不再去请求数据了*/
    private boolean mIsInited;
    /*Presenter层*/
    private EduCourseDetailCommentPresenter mPresenter;
    /*评论列表*/
    private List<EduCourseCommentBean> mDataList = new ArrayList<>();
    /**
     * Adapter backed by mDataList. It is only created in initView, so setList must not run before
     * initView has been called.
     */
    private CommonAdapter<EduCourseCommentBean> commonAdapter;
    /*刷新标识*/
    private int lastId = 0;
    /**
     * Cursor of the last comment shown. lastId and lastTime are taken from the final item of each
     * received page and sent with the next load-more request. Resetting lastId to 0 makes the
     * model treat the result as a fresh first page.
     */
    private String lastTime = "";
    /**
     * 设置课程id
     * @param courseId 课程id
     */
    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
    /**
     * 获得当前实例
     * @param courseId 课程id
     * @return 当前实例
     */
    public static EduCourseDetailCommentFragment newInstance(int courseId) {
        // The id is set both directly and in the arguments Bundle. onCreateView reads it back from
        // the arguments, which survive when the system recreates the fragment, whereas the field
        // alone would be lost.
        EduCourseDetailCommentFragment fragment = new EduCourseDetailCommentFragment();
        /*传递课程id*/
        fragment.setCourseId(courseId);
        Bundle args = new Bundle();
        args.putInt("courseId", courseId);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * 预加载
     */
    public void lazyLoad() {
        // All three must hold. setUserVisibleHint may fire before the view exists, while
        // mIsPrepared is still false. mIsInited stops a later visibility change from running
        // initView again and adding the listeners twice.
        if (getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }
    /**
     * 数据加载
     */
    private void loadData() {
        // Set first, so that any further lazyLoad call does nothing.
        mIsInited = true;
        /*初始化*/
        initView();
        /*进行界面监听*/
        setListener();
    }
    /**
     * 界面可见性变化时进行预加载
     * @param isVisibleToUser 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only becoming visible can start the first load; hiding the page does nothing.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }
    /**
     * 创建视图
     * @param inflater 导入
     * @param container 容器
     * @param savedInstanceState 状态
     * @return 当前视图
     */
    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding, presenter creation and the first lazyLoad happen only on the first
        // call; later calls return the cached view.
        if (view == null) {
            if (getArguments() != null) {
                courseId = getArguments().getInt("courseId");
            }
            view = inflater.inflate(R.layout.fragment_edu_course_detail_comment, null);
            /*绑定控件*/
            ButterKnife.bind(this ,view);
            /*获取presenter*/
            mPresenter = new EduCourseDetailCommentPresenter(this);
            /*进行预加载*/
            mIsPrepared = true;
            // Covers the case where the page was already visible before its view was created, so
            // the visibility hint alone never started the load.
            lazyLoad();
        }
        return view;
    }
    /**
     * 进行初始化
     */
    private void initView() {
        /*显示加载界面*/
        loadMask.setStatus(LoadingLayout.Loading);
        /*获取下拉刷新界面*/
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        /*获取上拉加载界面*/
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        /*设置上拉加载为可用状态*/
        refresh.setEnableLoadMore(true);
        /*创建RecycleView*/
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        /*创建一个实现类*/
        recycleView.setAdapter(commonAdapter = new CommonAdapter<EduCourseCommentBean>(getContext(), R.layout.item_edu_course_detail_comment, mDataList) {
            // Binds one comment: its name, its text, its formatted update time and a
            // circle-cropped avatar that shows the default head image while loading or on error.
            @Override
            protected void convert(ViewHolder holder, EduCourseCommentBean eduCourseCommentBean, int position) {
                /*评论人*/
                holder.setText(R.id.name, eduCourseCommentBean.getName());
                /*评论内容*/
                holder.setText(R.id.content, eduCourseCommentBean.getComment());
                /*评论时间*/
                holder.setText(R.id.date, DateUtils.mTranslateDate(eduCourseCommentBean.getUpdateTime()));
                ImageView view = holder.getView(R.id.cover);
                /*加载图片*/
                Glide.with(getContext())
                        .load(eduCourseCommentBean.getLogo())
                        .apply(new RequestOptions()
                                .error(R.drawable.comment_head_default)
                                .placeholder(R.drawable.comment_head_default)
                                .circleCrop())
                        .into(view);
            }
        });
        /*获取课程评论列表*/
        mPresenter.getList(courseId, lastId, lastTime);
    }
    /**
     * 进行界面监听
     */
    private void setListener() {
        /*加载按钮监听*/
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // Retry from the error mask clears the cursor and starts again from the first
                // page. The button text goes back to its normal text in setList or setError.
                loadMask.setReloadButtonText("加载中...");
                /*重置刷新标识*/
                lastId = 0;
                lastTime = "";
                /*获取课程评论列表*/
                mPresenter.getList(courseId, lastId, lastTime);
            }
        });
        /*下拉刷新监听*/
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the cursor, so the model reports isLoadMore as false and
                // setList replaces the whole list.
                lastId = 0;
                lastTime = "";
                /*获取课程评论列表*/
                mPresenter.getList(courseId, lastId, lastTime);
            }
        });
        /*上拉加载监听*/
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Load-more keeps the current cursor, so the next page starts after the last comment
            // already shown. For example, after a page ending with id 57 the request carries
            // lastId 57 and the result is appended.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                /*获取评论列表*/
                mPresenter.getList(courseId, lastId, lastTime);
            }
        });
    }
    /**
     * 设置评论列表回调
     * @param list 课程评论
     * @param isLoadMore 是否是加载更多
     */
    @Override
    public void setList(List<EduCourseCommentBean> list, boolean isLoadMore) {
        // Only reached with a non-empty list, because the model reports an empty page through
        // setError instead.
        loadMask.setReloadButtonText("点击重试~");
        /*隐藏加载遮罩*/
        loadMask.setStatus(LoadingLayout.Success);
        /*获取评论列表刷新时所需的数据*/
        lastId = list.get(list.size() - 1).getId();
        lastTime = list.get(list.size() - 1).getUpdateTime();
        // A refresh or first load replaces the data, while a load-more page is appended after the
        // existing items.
        if (isLoadMore) {
            /*结束上拉加载*/
            refresh.finishLoadMore();
        } else {
            /*结束下拉刷新*/
            refresh.finishRefresh();
            /*清空原数据*/
            mDataList.clear();
        }
        /*添加数据*/
        mDataList.addAll(list);
        /*刷新数据*/
        commonAdapter.notifyDataSetChanged();
    }
    /**
     * 获取评论列表失败回调
     * @param error 错误信息
     * @param isLoadMore 是否是加载更多
     */
    @Override
    public void setError(String error, boolean isLoadMore) {
        // On a load-more failure, including an empty next page, only the footer stops and the
        // comments already shown stay visible. Only a first-page failure switches the mask to the
        // error screen.
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            /*结束上拉加载*/
            refresh.finishLoadMore();
        } else {
            /*结束下拉刷新*/
            refresh.finishRefresh();
            /*显示错误界面*/
            loadMask.setStatus(LoadingLayout.Error);
            /*判断是否有网络信息*/
            if (!NetUtil.isNetworkAvalible(getContext())) {
                /*显示网络异常*/
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                // The model's empty-result message contains this marker, so an empty first page
                // shows the empty-content picture instead of the failure picture. The message text
                // is shown in both cases.
                if (error.contains("暂无")) {
                    /*显示暂无内容*/
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(error);
                } else {
                    /*显示加载失败*/
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(error);
                }
            }
        }
    }

}

/*
 * Shows a course's lessons as a vertical list with dividers. The list is built only once the
 * fragment is visible and its view is inflated. newInstance stores the list on the fragment and
 * also as an ArrayList copy in the arguments. onCreateView then replaces the field with that
 * argument copy. Both setUserVisibleHint and onCreateView call lazyLoad, and the
 * mIsPrepared/mIsInited flags let initView run once, on whichever call comes last. Tapping a row
 * routes to "edu_course_detail" with the row's id, progress and duration.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseDetailBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EduCourseItemFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Becomes true once the layout is inflated and bound. Until then recycleView is null, so
     * lazyLoad must not build anything.
     */
    private boolean mIsPrepared;
    /**
     * Cached root view. onCreateView returns it again instead of inflating and binding a second
     * time.
     */
    private View view;

    /**
     * Never reset. It stops a later visibility change from adding another divider and adapter to
     * the same RecyclerView.
     */
    private boolean mIsInited;
    private List<EduCourseDetailBean> mDataList;

    public void setmDataList(List<EduCourseDetailBean> dataList) {
        this.mDataList = dataList;
    }

    public static EduCourseItemFragment newInstance(List<EduCourseDetailBean> dataList) {
        final EduCourseItemFragment fragment = new EduCourseItemFragment();
        fragment.setmDataList(dataList);
        final Bundle args = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable value
        // and the List interface is not one. A null list stays null.
        args.putSerializable("dataList", dataList == null ? null : new ArrayList<>(dataList));
        fragment.setArguments(args);
        return fragment;
    }

    public void lazyLoad() {
        // Example: a pager calls setUserVisibleHint(true) before onCreateView. That call returns
        // here because mIsPrepared is false, and the build happens later, from onCreateView's own
        // lazyLoad call.
        if (!getUserVisibleHint() || !mIsPrepared || mIsInited) {
            return;
        }
        loadData();
    }

    private void loadData() {
        mIsInited = true;
        initView();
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
        if (null == view) {
            if (getArguments() != null) {
                // Unchecked cast. The argument copy overrides the list given by setmDataList, so
                // the data comes from the arguments Bundle.
                mDataList = (List<EduCourseDetailBean>) getArguments().getSerializable("dataList");
            }
            //获取View的过程属于初始化过程，在onCreateView方法中进行
            view = inflater.inflate(R.layout.fragment_edu_course_item, null);
            ButterKnife.bind(this, view);
            mIsPrepared = true;
            lazyLoad();
        }

        return view;
    }

    private void initView() {
        // A null list becomes empty, so the adapter shows no rows and initView does not fail.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }

        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 添加下划线
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.item_news_divider));
        recycleView.addItemDecoration(divider);
        // 设置适配器
        recycleView.setAdapter(new CommonAdapter<EduCourseDetailBean>(getContext(), R.layout.item_edu_course_item, mDataList) {

            @Override
            protected void convert(ViewHolder holder, EduCourseDetailBean item, int position) {
                holder.setText(R.id.title, item.getTitle());
                // The concatenation turns the numeric page-view count into the String that setText
                // takes.
                holder.setText(R.id.play_num, "" + item.getPageview());
                holder.setText(R.id.date, item.getUpdateTime());
                holder.setText(R.id.duration, DateUtils.EduDurationFormat(item.getDuration()));

                // Progress is a percentage. At 0 the row reads "not started", and at 100 it reads
                // "completed" in gray. Any other value shows the part left: a progress of 35 gives
                // "剩余65%".
                switch (item.getProgress()) {
                    case 0:
                        holder.setTextColor(R.id.progress, EduCourseItemFragment.this.getResources().getColor(R.color.global_black_lv1));
                        holder.setText(R.id.progress, "未开始学习");
                        break;
                    case 100:
                        holder.setTextColor(R.id.progress, EduCourseItemFragment.this.getResources().getColor(R.color.global_gray_lv2));
                        holder.setText(R.id.progress, "已完成");
                        break;
                    default:
                        holder.setTextColor(R.id.progress, EduCourseItemFragment.this.getResources().getColor(R.color.global_black_lv1));
                        holder.setText(R.id.progress, "剩余" + (100 - item.getProgress()) + "%");
                        break;
                }

            }
        });

        ((CommonAdapter) recycleView.getAdapter()).setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // position indexes mDataList, the same list the adapter was built from, so the
                // tapped row and the routed item match.
                Router.build("edu_course_detail")
                        .with("id", mDataList.get(position).getId())
                        .with("progress", mDataList.get(position).getProgress())
                        .with("duration", mDataList.get(position).getDuration())
                        .go(EduCourseItemFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

}

/*
 * Shows a course's text summary in a single TextView, using the same lazy pattern as the item
 * list. The summary is passed through newInstance and the arguments, and the view is inflated once
 * and cached. initView runs once, after the fragment is both visible and prepared. An empty
 * summary shows the placeholder "暂无课程介绍！" instead.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

public class EduCourseSummaryFragment extends BaseFragment {

    @BindView(R.id.summary)
    TextView mSummary;

    private boolean mIsPrepared;
    private View view;

    private boolean mIsInited;
    private String summary;

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public static EduCourseSummaryFragment newInstance(String summary) {
        final EduCourseSummaryFragment fragment = new EduCourseSummaryFragment();
        fragment.setSummary(summary);
        final Bundle args = new Bundle();
        args.putString("summary", summary);
        fragment.setArguments(args);
        return fragment;
    }

    public void lazyLoad() {
        // This runs only when the fragment is visible, its view is bound and nothing has been
        // built yet. That is what makes initView run once.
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
                // The argument value overrides the setter's value. A missing key yields null,
                // which initView treats as empty.
                summary = getArguments().getString("summary");
            }
            //获取View的过程属于初始化过程，在onCreateView方法中进行
            view = inflater.inflate(R.layout.fragment_edu_course_summary, null);
            ButterKnife.bind(this, view);
            // From here on, a lazyLoad call from setUserVisibleHint can safely use mSummary.
            mIsPrepared = true;
            lazyLoad();
        }

        return view;
    }

    private void initView() {
        if (StringUtils.isEmpty(summary)) {
            mSummary.setText("暂无课程介绍！");
        } else {
            // Only real text gets the scrolling movement method, so a long summary scrolls inside
            // the TextView.
            mSummary.setMovementMethod(ScrollingMovementMethod.getInstance());
            mSummary.setText(summary);
        }
    }

}

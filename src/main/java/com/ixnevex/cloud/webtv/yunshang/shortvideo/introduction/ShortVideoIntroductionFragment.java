/*
 * Loads an activity's introduction text when the view is created and shows it in a single TextView
 * behind a loading mask. The presenter answers with either the text or an error message, and the
 * reload button repeats the same request.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.introduction;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.weavey.loading.lib.LoadingLayout;

/**
 * 短视频“介绍”页：活动的介绍。
 */
public class ShortVideoIntroductionFragment extends BaseFragment implements ShortVideoIntroductionContract.ShortVideoIntroductionView {

    private TextView content;
    private LoadingLayout loadMask;
    private String activityId;
    private ShortVideoIntroductionPresenter mPresenter;

    public static ShortVideoIntroductionFragment newInstance(String activityId) {
        ShortVideoIntroductionFragment fragment = new ShortVideoIntroductionFragment();
        fragment.activityId = activityId;
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_short_video_introduction, container, false);
        // The argument Bundle overrides the field set in newInstance, because only the Bundle
        // survives recreation of the fragment.
        if (getArguments() != null) {
            activityId = getArguments().getString("activityId");
        }
        content = view.findViewById(R.id.content);
        loadMask = view.findViewById(R.id.load_mask);
        mPresenter = new ShortVideoIntroductionPresenter(this);
        loadMask.setStatus(LoadingLayout.Loading);
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getIntroduction(activityId);
            }
        });
        // The first request starts after the reload listener is attached and while the mask
        // already shows Loading.
        mPresenter.getIntroduction(activityId);
        return view;
    }

    @Override
    public void setIntroduction(String text) {
        loadMask.setStatus(LoadingLayout.Success);
        content.setText(text);
    }

    @Override
    public void setError(String error) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(error);
        // The image follows the message wording: a message containing 网络 (network failure) gets
        // the network image, one containing 暂无 (nothing yet) gets the empty image, and any other
        // gets the generic error image.
        loadMask.setErrorImage(error.contains("网络") ? R.drawable.error_network
                : error.contains("暂无") ? R.drawable.empty_content : R.drawable.error_content);
    }
}

/*
 * Fragment that shows an empty FrameLayout, made fresh from its context each time its view is
 * created. It declares a one-method RefreshHotTopic callback that a holder can set through
 * setRefreshHotTopic. newInstance takes a CircleHomeFragment and returns a new instance.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixnevex.cloud.webtv.yunshang.circle.CircleHomeFragment;

/**
 * 圈子“最新动态”页。此页面的代码不在本源码中，这里只是一个空白页面。
 */
public class CircleMomentFragment extends Fragment {
    private RefreshHotTopic refreshHotTopic;

    public interface RefreshHotTopic {
        void refresh();
    }

    public static CircleMomentFragment newInstance(CircleHomeFragment homeFragment) {
        return new CircleMomentFragment();
    }

    public void setRefreshHotTopic(RefreshHotTopic refreshHotTopic) {
        this.refreshHotTopic = refreshHotTopic;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(getContext());
    }
}

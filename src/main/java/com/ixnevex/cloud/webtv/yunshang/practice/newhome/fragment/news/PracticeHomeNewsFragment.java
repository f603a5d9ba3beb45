package com.ixnevex.cloud.webtv.yunshang.practice.newhome.fragment.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PracticeHomeNewsFragment extends Fragment {

    public static PracticeHomeNewsFragment newInstance(String catalogId) {
        return new PracticeHomeNewsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(getContext());
    }
}

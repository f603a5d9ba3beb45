package com.ixnevex.cloud.webtv.yunshang.practice.newhome.fragment.act;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeNewHomeBean;

import java.util.List;

public class PracticeHomeActFragment extends Fragment {

    public static PracticeHomeActFragment newInstance(List<PracticeNewHomeBean.RecActBean> list, String instId) {
        return new PracticeHomeActFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(getContext());
    }
}

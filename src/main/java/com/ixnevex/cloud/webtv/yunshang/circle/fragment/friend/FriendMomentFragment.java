/*
 * A placeholder circle "friend moments" tab: its view is a bare FrameLayout made from the
 * fragment's context, with no layout inflated and no data loaded.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment.friend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 圈子“好友动态”页。此页面的代码不在本源码中，这里只是一个空白页面。
 */
public class FriendMomentFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new, empty FrameLayout is returned on every call, so the container always gets a blank
        // child rather than null.
        return new FrameLayout(getContext());
    }
}

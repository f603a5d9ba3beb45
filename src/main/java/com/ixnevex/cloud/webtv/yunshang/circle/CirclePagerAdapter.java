/*
 * Pager adapter for circle topic pages that adds nothing to Town2ListPagerAdapter; it only passes
 * the fragment manager and fragment list on.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixnevex.cloud.webtv.yunshang.news.union.town2.Town2ListPagerAdapter;

import java.util.List;

/**
 * 圈子话题分页：与 Town2ListPagerAdapter 相同
 */
public class CirclePagerAdapter extends Town2ListPagerAdapter {

    public CirclePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}

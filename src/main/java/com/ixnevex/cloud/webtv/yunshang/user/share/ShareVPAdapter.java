/*
 * Supplies the share center's pager with a caller-given fragment list and fixed tab titles; the
 * page count follows the list size.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ShareVPAdapter extends FragmentPagerAdapter {

    /**
     * Titles are indexed by position, so the fragment list may hold at most two pages, or
     * getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] TITLES = {"邀请教程", "好友列表"};
    private List<Fragment> mFragments;

    public ShareVPAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}

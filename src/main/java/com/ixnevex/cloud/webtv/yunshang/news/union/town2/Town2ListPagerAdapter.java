/*
 * Feeds a pager a fixed list of fragments, one page per entry, in list order; tab titles arrive
 * later through setData, which also asks the pager to refresh its pages and titles.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 分页适配器：依次显示传入的页面，标题与页面一一对应
 */
public class Town2ListPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> titles;

    public Town2ListPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public void setData(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to pages by index, so before setData runs every page has a null
        // title, and afterwards the list needs an entry for each fragment position.
        return titles == null ? null : titles.get(position);
    }
}

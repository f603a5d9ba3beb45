package com.ixnevex.cloud.webtv.yunshang.circle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CirclePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> names;

    public CirclePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public void setData(List<String> names) {
        this.names = names;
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
        return names == null ? null : names.get(position);
    }
}

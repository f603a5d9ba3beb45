/*
 * Hosts the volunteer ranking screen: a tab strip over a pager of three list pages, each a
 * PracticeVolunteerNewFragment built with type 0, 1 or 2. Setup waits until the fragment is
 * visible and has its view. onCreateView and setUserVisibleHint both call lazyLoad, and mIsInited
 * lets loadData run at most once per instance. The search button opens a route through
 * RouterManager.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.newvol;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.newvol.fragment.PracticeVolunteerNewFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;

import java.util.ArrayList;
import java.util.List;

public class PracticeNewVolunteerListFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Set once the view is inflated and bound. lazyLoad will not touch tabLayout or viewPager
     * before then, because setUserVisibleHint can arrive before onCreateView.
     */
    private boolean mIsPrepared;
    private boolean mIsInited;
    private View view;

    public static PracticeNewVolunteerListFragment newInstance() {
        PracticeNewVolunteerListFragment fragment = new PracticeNewVolunteerListFragment();
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached in the field, so a later onCreateView on the same instance returns it
        // without inflating, binding or lazy-loading again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_practice_volunteer_list_new, null);
            ButterKnife.bind(this, view);
            mIsPrepared = true;
            lazyLoad();
        }
        return view;
    }

    public void lazyLoad() {
        // All three checks must pass: visible, view bound, and not yet set up. Whichever of
        // onCreateView or setUserVisibleHint(true) comes last triggers the load.
        if (!getUserVisibleHint() || !mIsPrepared || mIsInited) {
            return;
        }
        loadData();
    }

    private void loadData() {
        mIsInited = true;
        initView();
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initView() {
        // Titles and pages are matched by index, because getPageTitle reads names at the pager's
        // position. Keep both lists in the same order and length.
        List<String> stringList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        stringList.add("项目排序");
        stringList.add("时间排序");
        stringList.add("积分排序");
        fragmentList.add(PracticeVolunteerNewFragment.newInstance(0));
        fragmentList.add(PracticeVolunteerNewFragment.newInstance(1));
        fragmentList.add(PracticeVolunteerNewFragment.newInstance(2));
        viewPager.setAdapter(new Adapter(getChildFragmentManager(), fragmentList, stringList));
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Serves the prebuilt page fragments. FragmentPagerAdapter keeps created pages in the child
     * FragmentManager, so getItem is only asked for a position that has no page there yet.
     */
    class Adapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;
        private List<String> names;

        Adapter(FragmentManager fm, List<Fragment> fragmentList, List<String> names) {
            super(fm);
            this.fragmentList = fragmentList;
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
            return names.get(position);
        }
    }

    @OnClick(R.id.search_btn)
    public void onViewClicked() {
        RouterManager.router("practice_vol_search",this);
    }

    private void setListener() {
    }
}

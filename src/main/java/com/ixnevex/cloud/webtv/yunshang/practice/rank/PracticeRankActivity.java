/*
 * Shows three ranking pages in a swipeable tab strip. There is one PracticeRankFragment for each
 * ranking kind, 1, 2 and 3, and all of them share the instId and id extras from the launching
 * intent. init builds the fragments and their titles in matching order and hands both lists to
 * Adapter. The tab strip then takes its tabs from that adapter through the pager. The view fields
 * and the back-button handler are wired by the generated PracticeRankActivity_ViewBinding.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;

import java.util.ArrayList;
import java.util.List;

@Route(value = "practice_rank")
public class PracticeRankActivity extends NewBaseActivity {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_rank;
    }

    @Override
    protected void setImmersionBar(ImmersionBar immersionBar) {
        immersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {
        // A missing id extra yields 0. Every fragment then compares that 0 against volunteer ids
        // to find the current user's row.
        String instId = getIntent().getStringExtra("instId");
        int volId = getIntent().getIntExtra("id", 0);
        List<String> titles = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // Titles and fragments must be added in the same order and in equal numbers, because
        // Adapter looks both up by the same position. The third argument to newInstance (1, 2 or
        // 3) selects which metric that page ranks by.
        titles.add("服务时长");
        titles.add("志愿数据");
        titles.add("爱心积分");
        fragmentList.add(PracticeRankFragment.newInstance(instId, volId, 1));
        fragmentList.add(PracticeRankFragment.newInstance(instId, volId, 2));
        fragmentList.add(PracticeRankFragment.newInstance(instId, volId, 3));
        viewPager.setAdapter(new PracticeRankActivity.Adapter(this.getSupportFragmentManager(), fragmentList, titles));
        // Called after setAdapter so the tab strip has pages and titles to build its tabs from.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Serves the prebuilt fragment instances it was given. getCount follows only fragmentList, so
     * names must hold at least as many entries or getPageTitle goes out of range.
     */
    class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> names;

        Adapter(FragmentManager fm, List<Fragment> list, List<String> names) {
            super(fm);
            this.fragmentList = list;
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

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}

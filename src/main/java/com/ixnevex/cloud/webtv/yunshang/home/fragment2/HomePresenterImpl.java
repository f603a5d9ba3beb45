/*
 * Turns the configured menu list into two matching lists for the home view: tab fragments and tab
 * titles. setConfig always puts a HomeListFragment titled 推荐 first. It then maps each menu to
 * exactly one fragment by its typeId, and for some types by its styleId, with a TextFragment for
 * any other id. Both lists go to the view in a single setNavigation call. onDestroy clears the
 * view reference that setConfig dereferences, so setConfig has to run before onDestroy.
 */
package com.ixnevex.cloud.webtv.yunshang.home.fragment2;

import com.ixnevex.cloud.webtv.yunshang.activity.ActivityListFragment;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.ActivityTempFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.AppConfigBean;
import com.ixnevex.cloud.webtv.yunshang.home.fragment2.main.HomeListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.goodlife.GoodLifeFragment;
import com.ixnevex.cloud.webtv.yunshang.news.information.program.ProgramFragment;
import com.ixnevex.cloud.webtv.yunshang.news.live.LiveListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.live.newlivelist.NewLiveListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.TeleTextFragment;
import com.ixnevex.cloud.webtv.yunshang.news.mixlive.MixLiveListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.newslist.NewListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.politician.PoliticianFragment;
import com.ixnevex.cloud.webtv.yunshang.news.titlenews.TitleNewsFragment;
import com.ixnevex.cloud.webtv.yunshang.news.union.government.GovernmentListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.union.special.SpecialListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.Town3ListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.TownListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.union.town2.Town2ListMainFragment;
import com.ixnevex.cloud.webtv.yunshang.practice.newhome.PracticeNewHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePresenterImpl implements HomeContract.HomeViewPresenter {

    /**
     * Set by the constructor and nulled by onDestroy; this is the only place setConfig delivers
     * its result.
     */
    private HomeContract.HomeView homeView;

    HomePresenterImpl(HomeContract.HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onDestroy() {
        homeView = null;
    }


    /**
     * Keeps fragmentList and navigationNames index-aligned: entry 0 is the fixed recommend tab and
     * menu i lands at i + 1. For example, two menus with typeId 6 and typeId 9/styleId 3 give
     * [HomeListFragment, NewListFragment(url), SpecialListFragment] with names [推荐, name0, name1].
     */
    @Override
    public void setConfig(List<AppConfigBean.ThreeMenus> menusList) {
        //判断config是否为空
        List fragmentList = new ArrayList<>();
        final String[] navigationNames;

        // A null or empty menu list still yields one tab, so the view never receives zero
        // fragments.
        if (menusList == null || menusList.size() == 0) {
            fragmentList.add(new HomeListFragment());
            navigationNames = new String[]{"推荐"};
        } else {
            fragmentList.add(new HomeListFragment());
            // The array is one longer than the menu list because slot 0 is reserved for the fixed
            // first title.
            navigationNames = new String[menusList.size() + 1];
            navigationNames[0] = "推荐";
            for (int i = 0; i < menusList.size(); i++) {
                AppConfigBean.ThreeMenus threeMenus = menusList.get(i);
                navigationNames[i + 1] = threeMenus.getMenuName();
                // Every branch, including default, adds exactly one fragment. A branch that added
                // none or two would shift all later fragments against their titles.
                switch (threeMenus.getTypeId()) {
                    case 1: {//电视台
                        // styleId 1 gives a TextFragment. Any other style builds a
                        // ProgramFragment, with secondId turned into a String by concatenating it
                        // with an empty string.
                        if (threeMenus.getStyleId() == 1) {
                            fragmentList.add(new TextFragment());
                        } else {
                            fragmentList.add(ProgramFragment.newInstance(threeMenus.getSecondId() + "", "1"));
                        }
                        break;
                    }
                    case 6: {//新闻
                        fragmentList.add(NewListFragment.newInstance(threeMenus.getUrl()));
                        break;
                    }
                    case 2: {//活动
                        fragmentList.add(ActivityListFragment.newInstance(null));
                        break;
                    }
                    case 3: {//直播
                        fragmentList.add(LiveListFragment.newInstance(null));
                        break;
                    }
                    case 22: {//云展播
                        fragmentList.add(NewLiveListFragment.newInstance());
                        break;
                    }
                    case 4: {//标题新闻
                        fragmentList.add(TitleNewsFragment.newInstance(null, threeMenus.getUrl()));
                        break;
                    }
                    case 9: {//联展
                        // Only styleId 1 to 4 choose a list fragment; any other style falls back
                        // to a TextFragment so the one-fragment-per-menu rule still holds.
                        if (threeMenus.getStyleId() == 1) {//资讯
                            fragmentList.add(TownListFragment.newInstance(null, threeMenus.getUrl()));
                        } else if (threeMenus.getStyleId() == 2) {//政务
                            fragmentList.add(GovernmentListFragment.newInstance(null, threeMenus.getUrl()));
                        } else if (threeMenus.getStyleId() == 3) {//专题
                            fragmentList.add(SpecialListFragment.newInstance(null, threeMenus.getUrl(), false));
                        } else if (threeMenus.getStyleId() == 4) {//本地
                            fragmentList.add(Town3ListFragment.newInstance(null, threeMenus.getUrl()));
                        } else {
                            fragmentList.add(new TextFragment());
                        }
                        break;
                    }
                    case 7: {//生活
                        fragmentList.add(GoodLifeFragment.newInstance());
                        break;
                    }
                    case 28: {//政协
                        fragmentList.add(PoliticianFragment.newInstance());
                        break;
                    }
                    case 10: {//图文直播
                        fragmentList.add(TeleTextFragment.newInstance(null));
                        break;
                    }
                    // Types 12, 13 and 14 build the same MixLiveListFragment and differ only in
                    // the second argument: "", "2" or "1".
                    case 12: {
                        fragmentList.add(MixLiveListFragment.newInstance(null, ""));
                        break;
                    }
                    case 13: {//长视频
                        fragmentList.add(MixLiveListFragment.newInstance(null, "2"));
                        break;
                    }
                    case 14: {//短视频
                        fragmentList.add(MixLiveListFragment.newInstance(null, "1"));
                        break;
                    }
                    case 15: {//联展  部门单位  ( 热线、政务 )
                        fragmentList.add(Town2ListMainFragment.newInstance(threeMenus.getUrl()));
                        break;
                    }
                    case 16: {//活动新样式
                        fragmentList.add(ActivityTempFragment.newInstance("", false, 1));
                        break;
                    }
                    case 33: {//联展    资讯
                        // Unlike type 9 with style 1, this calls the three-argument
                        // TownListFragment.newInstance with an empty string and 1 instead of null.
                        fragmentList.add(TownListFragment.newInstance("", threeMenus.getUrl(), 1));
                        break;
                    }
                    case 37: {//云分享   云招聘
                        fragmentList.add(PracticeNewHomeFragment.newInstance(threeMenus.getUrl(), threeMenus.getMenuName(), true));
                        break;
                    }
                    case 29: {//云招聘
                        // Builds the same fragment as type 37, from the menu's url and name.
                        fragmentList.add(PracticeNewHomeFragment.newInstance(threeMenus.getUrl(), threeMenus.getMenuName(), true));
                        break;
                    }
                    // Unknown typeIds still get a placeholder fragment, which keeps the fragment
                    // count at menus + 1.
                    default:
                        fragmentList.add(new TextFragment());
                        break;
                }

            }
        }
        homeView.setNavigation(fragmentList, navigationNames);
    }
}

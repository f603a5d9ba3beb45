/*
 * Robolectric tests of the practice units screen, where vertical tabs choose pages in a vertical
 * pager. The main test clicks each of five tabs in turn and checks the pager moves to the same
 * position. It then waits until that page's fragment has a view with a name before reading the
 * name, score and volunteer count. A second test points api.base at a refused port and checks the
 * failure text.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.practice.search.PracticeSearchActivity;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.VerticalTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The practice units as vertical tabs over a vertical pager of their pages. */
@RunWith(RobolectricTestRunner.class)
public class PracticeSubStreetTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Returns the view of the fragment the adapter gives for that position; it is null until that
     * fragment has a view.
     */
    private static View page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void unitsAreTabsThatTurnThePages() throws Exception {
        final View root = Views.root(backend.open("practice_sub_street", "id", "1"));
        final VerticalTabLayout tabs = root.findViewById(R.id.tablayout);
        // A fifth tab existing means every unit has arrived and the tabs are built.
        Backend.waitFor(() -> tabs.getTabAt(4) != null);

        assertTrue(Backend.shows(root, "实践中心"));
        assertTrue(Backend.shows(root, "丰收村文明实践站"));
        // each tab's page shows the unit it names: the institution, its level-1 unit, then each unit
        String[][] pages = {{"云上区新时代文明实践中心", "695", "3"}, {"云上街道文明实践所", "420", "2"}, {"云上街道文明实践所", "420", "2"},
                {"和平社区文明实践站", "180", "1"}, {"丰收村文明实践站", "95", "0"}};
        final ViewPager pager = root.findViewById(R.id.verticalviewpager);
        for (int i = 0; i < pages.length; i++) {
            tabs.getTabAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
            final int tab = i;
            Backend.waitFor(() -> {
                // Lays the tree out on each poll so the pager attaches the newly selected page
                // before it is read.
                Backend.layout(root);
                return page(pager, tab) != null && Backend.text(page(pager, tab), R.id.name).length() > 0;
            });
            // Tab 0's score 695 equals 420 + 180 + 95, the three units below; its vol_num 3
            // likewise equals 2 + 1 + 0.
            assertEquals(pages[i][0], Backend.text(page(pager, i), R.id.name));
            assertEquals(pages[i][1], Backend.text(page(pager, i), R.id.score));
            assertEquals(pages[i][2], Backend.text(page(pager, i), R.id.vol_num));
        }
        Backend.click(root.findViewById(R.id.search_txt));
        // The search field opens the search screen; nextScreen gives the started class name.
        assertEquals(PracticeSearchActivity.class.getName(), Backend.nextScreen());
    }

    @Test
    public void networkErrorShowsFailure() throws Exception {
        // The coordinates request fails on the refused port, so the screen shows its failure text.
        System.setProperty("api.base", "http://127.0.0.1:1");
        final View root = Views.root(backend.open("practice_sub_street", "id", "1"));
        Backend.waitFor(() -> Backend.shows(root, "获取坐标，请重新尝试！"));
    }
}

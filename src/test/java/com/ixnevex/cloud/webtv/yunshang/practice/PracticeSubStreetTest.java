package com.ixnevex.cloud.webtv.yunshang.practice;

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

/** The practice units as vertical tabs over a vertical pager. */
@RunWith(RobolectricTestRunner.class)
public class PracticeSubStreetTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void unitsAreTabsThatTurnThePages() throws Exception {
        final View root = Views.root(backend.open("practice_sub_street", "id", "1"));
        final VerticalTabLayout tabs = root.findViewById(R.id.tablayout);
        Backend.waitFor(() -> tabs.getTabAt(4) != null);

        assertTrue(Backend.shows(root, "实践中心"));
        assertTrue(Backend.shows(root, "丰收村文明实践站"));
        tabs.getTabAt(3).performClick();
        assertEquals(3, ((ViewPager) root.findViewById(R.id.verticalviewpager)).getCurrentItem());
        Backend.click(root.findViewById(R.id.search_txt));
        assertEquals(PracticeSearchActivity.class.getName(), Backend.nextScreen());
    }

    @Test
    public void networkErrorShowsFailure() throws Exception {
        System.setProperty("api.base", "http://127.0.0.1:1");
        final View root = Views.root(backend.open("practice_sub_street", "id", "1"));
        Backend.waitFor(() -> Backend.shows(root, "获取坐标，请重新尝试！"));
    }
}

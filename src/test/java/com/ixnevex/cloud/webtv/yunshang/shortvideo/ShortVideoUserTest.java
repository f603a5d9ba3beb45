/*
 * Opens a short-video user's page and checks the header card and the two tabs of works. The
 * helpers collect the user fragments that have views, in the fragment manager's order, and return
 * a tab's recycle_view by index, or null or 0 while that page is not made.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.user.ShortVideoUserActivity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.user.fragment.ShortVideoUserFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** short_video_user: the user's card and their works in two tabs. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoUserTest {

    @Rule
    public Backend backend = new Backend();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list of the tab's page (pages are made in tab order), null until the page is made. */
    private static RecyclerView tab(ShortVideoUserActivity activity, int index) {
        // Only ShortVideoUserFragment pages that already have a view are kept, so index 1 resolves
        // only after both tabs are made.
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShortVideoUserFragment && f.getView() != null) {
                pages.add(f);
            }
        }
        // Returns null rather than throwing when fewer pages than index + 1 exist.
        return pages.size() > index ? (RecyclerView) pages.get(index).getView().findViewById(R.id.recycle_view) : null;
    }

    private static int count(ShortVideoUserActivity activity, int index) {
        RecyclerView list = tab(activity, index);
        // Counts laid-out children, so getChildAt on the same tab is valid once the count is
        // reached.
        return list == null ? 0 : list.getChildCount();
    }

    @Test
    public void userCardAndWorksTabs() throws Exception {
        ShortVideoUserActivity activity = backend.open("short_video_user", "userName", "13900000002", "id", "sv1");
        View root = activity.getWindow().getDecorView();
        // Waits for the works total in the header and three laid-out rows in each tab before
        // reading any text.
        Backend.waitFor(() -> Backend.shows(root, "作品3") && count(activity, 0) == 3 && count(activity, 1) == 3);

        assertEquals("张小明", text(root, R.id.user_nickname));
        // The three counts in the card are separated by three tab characters each.
        assertEquals("1次被赞\t\t\t3次周榜\t\t\t3次总榜", text(root, R.id.user_praise));
        // works newest first; the ranking tab holds the same works, each on its act's total ranking
        assertEquals("春节灯会", text(tab(activity, 0).getChildAt(0), R.id.summary));
        assertEquals("我家的猫学会了握手", text(tab(activity, 1).getChildAt(1), R.id.summary));
    }

    @Test
    public void unknownUserShowsError() throws Exception {
        // A user name the server does not know produces an error toast and no card.
        backend.open("short_video_user", "userName", "13900000099", "id", "sv1");
        Backend.waitFor(() -> "获取用户信息出错！".equals(ShadowToast.getTextOfLatestToast()));
    }
}

/*
 * Tests the teletext live list and its fragment: order and participant counts, a pull to load more
 * pages that finds nothing new, and the empty state when there are no lives. The list test lays
 * views out before reading children by position. Touches are sent as a sequence to the refresh
 * layout to trigger loading. The empty test clears the backend's scenes before the fragment is
 * added, so its first load already finds nothing.
 */
package com.ixnevex.cloud.webtv.yunshang.news;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.TeleTextFragment;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeleTextListTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void listsTheLivesNewestFirstAndPagesOn() throws Exception {
        View root = backend.open("teletext_list").getWindow().getDecorView();
        final ListView list = root.findViewById(R.id.listview);
        // Three lives come back, and the newest is in position 0 with zero participants.
        Backend.waitFor(() -> list.getAdapter().getCount() == 3);

        Backend.layout(list);
        assertTrue(Backend.shows(list.getChildAt(0), "区两会新闻发布会"));
        assertTrue(Backend.shows(list.getChildAt(0), "0人参与"));
        assertTrue(Backend.shows(list.getChildAt(2), "1200人参与"));
        View refresh = root.findViewById(R.id.refresh);
        Backend.layout(refresh);
        // Down at y=500, move to 300, up at 100: a 400-pixel upward drag at x=100 on the refresh
        // layout, which asks for the next page.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 500}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 100}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 100, touch[1], 0));
        }
        // Loading more finds no further lives, so a toast reports it and the adapter keeps its
        // three rows.
        Backend.waitFor(() -> "暂无任何内容！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void fragmentShowsEmptyWhenThereIsNoLive() throws Exception {
        JsonArray scenes = backend.server.data().getAsJsonObject("news").getAsJsonArray("scenes");
        // Removes entries from the front until the scenes array is empty, so the backend has no
        // lives to return.
        while (scenes.size() > 0) {
            scenes.remove(0);
        }
        // The fragment is hosted in a plain FragmentActivity, and commitNow attaches it at once so
        // its views exist before the wait.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TeleTextFragment.newInstance("全媒体")).commitNow();
        final View root = activity.getWindow().getDecorView();
        // The loading layout switching to its Empty status is what the test waits on, and the
        // empty text is checked after.
        Backend.waitFor(() -> ((LoadingLayout) root.findViewById(R.id.load_mask)).getStatus() == LoadingLayout.Empty);
        assertTrue(Backend.shows(root, "暂无任何内容！"));
    }
}

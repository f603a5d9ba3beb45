/*
 * Tests the topic home screen. The loaded list shows four entries, and clicking the second entry
 * starts an activity with extra id "1". A server base with nothing reachable puts the loading mask
 * into its no-network state with its message. Recreating the activity still yields four entries.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleHomeTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheTopicsAndOpensOne() throws Exception {
        backend.signIn("13900000001");
        View root = backend.open("circle_home").getWindow().getDecorView();
        final RecyclerView topics = root.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> topics.getAdapter().getItemCount() == 4);

        Backend.layout(topics);
        assertTrue(Backend.shows(topics, "#随手拍#"));
        assertTrue(Backend.shows(root, "最新动态"));
        // Row 1 is expected to carry topic id "1" into the started intent.
        topics.getChildAt(1).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("id"));
    }

    @Test
    public void networkErrorShowsOnTheMask() throws Exception {
        // The property is set before the screen opens so that its load request goes to loopback
        // port 1, where no server is expected to answer.
        System.setProperty("api.base", "http://127.0.0.1:1");
        View root = backend.open("circle_home").getWindow().getDecorView();
        final LoadingLayout mask = root.findViewById(R.id.load_mask);
        Backend.waitFor(() -> mask.getStatus() == LoadingLayout.No_Network);
        assertTrue(Backend.shows(root, "网络异常，加载失败！"));
    }

    @Test
    public void turningTheScreenKeepsTheTopics() throws Exception {
        backend.signIn("13900000001");
        ActivityController<Activity> screen = backend.start("circle_home");
        final RecyclerView before = screen.get().findViewById(R.id.recyclerView);
        Backend.waitFor(() -> before.getAdapter().getItemCount() == 4);
        // recreate destroys and rebuilds the activity, so the list is looked up again on the new
        // instance instead of reusing the old view.
        screen.recreate();
        final RecyclerView topics = screen.get().findViewById(R.id.recyclerView);
        Backend.waitFor(() -> topics.getAdapter().getItemCount() == 4);
    }
}

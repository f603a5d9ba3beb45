/*
 * Tests the topic detail screen. For topic 1 it waits for the header and two rows and opens the
 * comment bar from the first row's comment count. It then sends a comment and checks the toast,
 * the stored post and the refreshed row text and count. For topic 3, which has no posts, it waits
 * for the empty view.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheTopicsPostsAndSendsAComment() throws Exception {
        backend.signIn("13900000001");
        final View root = backend.open("circle_topic", "id", "1").getWindow().getDecorView();
        final RecyclerView list = root.findViewById(R.id.recycle_view);
        // Waits for both the row count and the header text, so the later checks don't race
        // whichever loads second.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2 && Backend.shows(root, "#随手拍#"));

        Backend.layout(list);
        assertTrue(Backend.shows(list.getChildAt(0), "老街口新开的面馆，牛肉面很地道。"));
        assertTrue(Backend.shows(list.getChildAt(1), "李芳：真好看！"));

        list.getChildAt(0).findViewById(R.id.comment_num).performClick();
        // Child 0 of the edit bar is the input and child 1 is the send button.
        ViewGroup editbar = root.findViewById(R.id.editbar);
        ((EditText) editbar.getChildAt(0)).setText("想去尝尝");
        editbar.getChildAt(1).performClick();
        Backend.waitFor(() -> "成功评论，获得2金币！".equals(ShadowToast.getTextOfLatestToast()));

        // The stored comment is read from index 2 of the topics array, the entry it is expected to
        // land in.
        JsonObject topic = backend.server.data().getAsJsonObject("circle").getAsJsonArray("topics").get(2).getAsJsonObject();
        assertEquals("想去尝尝", topic.getAsJsonArray("posts").get(0).getAsJsonObject().get("content").getAsString());
        // Layout runs again so the rows rebind and show the new comment and the count of 1.
        Backend.layout(list);
        assertTrue(Backend.shows(list.getChildAt(0), "李芳：想去尝尝"));
        assertTrue(Backend.shows(list.getChildAt(0), "评论 1"));
    }

    @Test
    public void topicWithoutPostsShowsTheEmptyView() throws Exception {
        backend.signIn("13900000001");
        final View root = backend.open("circle_topic", "id", "3").getWindow().getDecorView();
        final RecyclerView list = root.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> {
            // Layout is redone on every poll, because the list's rows and empty view exist only
            // after a layout pass.
            Backend.layout(list);
            return Backend.shows(root, "#读书#") && Backend.shows(list, "暂无内容");
        });
    }
}

/*
 * Tests the "show civilisation" practice circle: its posts, and adding a comment that both shows
 * up and earns coins. The test reads the first rows after layout, opens the comment bar from a
 * post, types into it and sends. It then checks the toast, the post's refreshed comment count and
 * comment line, and the backend's "circle" data: the new post under topic 502 and the coin total
 * for the account.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PracticeCircleTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void topicPostsShowAndCommentIsAddedWithCoins() throws Exception {
        backend.signIn("13900000001");
        View root = Views.root(backend.open("practice_circle", "title", "我要秀文明"));
        final RecyclerView list = root.findViewById(R.id.recycle_view);
        // Three posts are listed, and the second one already has two comments.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        Views.laidOut(list);
        assertEquals("今天参加了社区清洁活动，街道干净多了！", Backend.text(list.getChildAt(0), R.id.content));
        assertEquals("刘强", Backend.text(list.getChildAt(1), R.id.nickname));
        assertEquals("评论 2", Backend.text(list.getChildAt(1), R.id.comment_num));

        list.getChildAt(0).findViewById(R.id.comment_num).performClick();
        // The edit bar's first child is the text field and its second child is the send button;
        // the test reaches them by position.
        ViewGroup editbar = root.findViewById(R.id.editbar);
        ((EditText) editbar.getChildAt(0)).setText("一起加油");
        editbar.getChildAt(1).performClick();
        Backend.waitFor(() -> "成功评论，获得2金币！".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("成功评论，获得2金币！", ShadowToast.getTextOfLatestToast());
        // The list is laid out again because the comment count and comment line of the first post
        // change after sending.
        Views.laidOut(list);
        assertEquals("评论 1", Backend.text(list.getChildAt(0), R.id.comment_num));
        // The comment line shows the commenter's name and the text joined by a full-width colon.
        assertEquals("李芳：一起加油", ((TextView) ((ViewGroup) list.getChildAt(0).findViewById(R.id.comment_layout)).getChildAt(0)).getText().toString());
        JsonObject circle = backend.server.data().getAsJsonObject("circle");
        JsonArray topics = circle.getAsJsonArray("topics");
        // The new comment is stored as a post in the last topic, which has id 502.
        JsonObject topic = topics.get(topics.size() - 1).getAsJsonObject();
        assertEquals(502, topic.get("id").getAsInt());
        assertEquals("一起加油", topic.getAsJsonArray("posts").get(0).getAsJsonObject().get("content").getAsString());
        // Coins are kept per account phone number, and this comment gives the account 2 coins,
        // matching the toast.
        assertEquals(2, circle.getAsJsonObject("coins").get("13900000001").getAsInt());
    }
}

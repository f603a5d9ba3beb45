/*
 * Opens the player the way the app does: sign in, open the type-7 ranking of "sv1", then tap a
 * row. It then checks the like count, the like flow, loading more pages by dragging up, and the
 * comment popup. Writes are confirmed by reading the server's "shortvideo" JSON back through
 * work() or the comments array. likes() reads like_num from the page at adapter position 0, and
 * pullUp scrolls to the last page before dragging, which is the order it needs.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.play.ShortVideoPlayActivity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.rank.ShortVideoRankActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** short_video_play, opened from the total ranking as the app opens it, and its comment popup. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoPlayTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Throws AssertionError instead of returning null, so a missing id fails at the lookup rather
     * than later as a NullPointerException.
     */
    private JsonObject work(int id) {
        for (com.google.gson.JsonElement e : backend.server.data().getAsJsonObject("shortvideo").getAsJsonArray("works")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    private static TextView likes(RecyclerView pages) {
        // findViewHolderForAdapterPosition returns null while position 0 is not bound, so callers
        // first wait for pages to have children.
        return pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_num);
    }

    /** Drags up on the last page, as the user does to load more. */
    private static void pullUp(ShortVideoPlayActivity play, RecyclerView pages) {
        // Scrolls to the last item and then idles the main looper, so the scroll has been applied
        // before the drag starts.
        pages.scrollToPosition(pages.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = play.findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t. The finger moves from y=400 to y=100 at x=100, an
        // upward drag of 300 pixels.
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void playerShowsDetailPraisesAndPagesOn() throws Exception {
        backend.signIn("13900000003");
        ShortVideoRankActivity rank = backend.open("short_video_rank", "type", 7, "id", "sv1");
        RecyclerView ranks = rank.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> ranks.getChildCount() == 4);
        // someone else praises the first work after the list was read: the player shows the detail's count
        work(104).getAsJsonArray("likes").add("13900000001");
        Backend.click(ranks.getChildAt(0));
        ShortVideoPlayActivity play = Backend.next();
        RecyclerView pages = play.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> pages.getChildCount() > 0 && likes(pages).getText().toString().equals("2"));

        // The first tap adds the signed-in user to likes (count 3) and raises the score from the
        // ranking's 130 to 131. The direct JSON add above changed only the likes array.
        likes(pages).performClick();
        Backend.waitFor(() -> likes(pages).getText().toString().equals("3"));
        JsonArray likes = work(104).getAsJsonArray("likes");
        assertTrue(likes.toString().contains("13900000003"));
        assertEquals(131, work(104).get("score").getAsInt());
        // A second tap by the same user gets the already-liked toast, and likes still holds 3
        // entries.
        likes(pages).performClick();
        Backend.waitFor(() -> "您已经点过赞了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, likes.size());

        // The first drag loads one more page, taking the count from 4 to 5. The second drag finds
        // nothing more, shows a toast, and leaves 5.
        pullUp(play, pages);
        Backend.waitFor(() -> pages.getAdapter().getItemCount() == 5);
        pullUp(play, pages);
        Backend.waitFor(() -> "暂无更多内容！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, pages.getAdapter().getItemCount());
    }

    @Test
    public void commentWrittenShowsInPopupAndData() throws Exception {
        backend.signIn("13900000003");
        ShortVideoRankActivity rank = backend.open("short_video_rank", "type", 7, "id", "sv1");
        RecyclerView ranks = rank.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> ranks.getChildCount() == 4);
        Backend.click(ranks.getChildAt(0));
        ShortVideoPlayActivity play = Backend.next();
        RecyclerView pages = play.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> pages.getChildCount() > 0);
        // The page view is kept so its comment_num can be checked after the popup has sent the
        // comment.
        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        Backend.click(page.findViewById(R.id.comment));
        // The comment popup is found as the latest PopupWindow the shadow application recorded,
        // not through the activity's views.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView comments = popup.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("1条评论", Backend.text(popup, R.id.comment_title));

        // Sending with an empty edit box shows a toast straight away, checked without waiting.
        Backend.click(popup.findViewById(R.id.send_btn));
        assertEquals("评论不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.comment_edit)).setText("山路好走吗？");
        Backend.click(popup.findViewById(R.id.send_btn));
        Backend.waitFor(() -> comments.getAdapter().getItemCount() == 2);
        // The new comment appears at row 0, ahead of the existing one, and shows the signed-in
        // user's nickname.
        assertEquals("山路好走吗？", Backend.text(Backend.row(comments, 0), R.id.content));
        assertEquals("王小红", Backend.text(Backend.row(comments, 0), R.id.user_nickname));
        assertEquals("2条评论", Backend.text(popup, R.id.comment_title));
        assertEquals("2", Backend.text(page, R.id.comment_num));
        JsonArray data = backend.server.data().getAsJsonObject("shortvideo").getAsJsonArray("comments");
        // The last element of the comments array is taken as the one just sent. Its three fields
        // are joined with spaces so a single assertion checks them all.
        JsonObject added = data.get(data.size() - 1).getAsJsonObject();
        assertEquals("104 13900000003 山路好走吗？", added.get("workId").getAsString() + " "
                + added.get("userName").getAsString() + " " + added.get("content").getAsString());
    }
}

/*
 * Checks the class notice list and its detail screen for a signed-in student. It first changes the
 * backend's seeded data directly: it adds pictures to one notice, or removes every notice. It then
 * waits for the list to load and checks the order of the rows, what a tap opens, and the
 * empty-state message.
 */
package com.ixnevex.cloud.webtv.yunshang.education;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.notice.EduNoticeListActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.notice.detail.EduNoticeDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixnevex.cloud.webtv.yunshang.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EduNoticeActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void listShowsClassNoticesNewestFirstAndTapOpensDetail() throws Exception {
        // Notice 1 gets two picture URLs before the screen opens, so the detail page's picture
        // list must hold exactly two items.
        JsonObject notice = backend.server.data().getAsJsonObject("edu").getAsJsonArray("notices").get(1).getAsJsonObject();
        notice.getAsJsonArray("picList").add("http://img.example/1.jpg");
        notice.getAsJsonArray("picList").add("http://img.example/2.jpg");
        backend.signIn("13900000002");
        EduNoticeListActivity activity = backend.open("edu_notice_list");
        final RecyclerView list = activity.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The order asserted here shows the newest notice first.
        assertEquals("秋游安排", text(Backend.row(list, 0), R.id.title));
        assertEquals("开学通知", text(Backend.row(list, 1), R.id.title));

        Backend.row(list, 0).findViewById(R.id.to_detail).performClick();
        // The click posts work to the main looper. Idling that looper lets the detail activity
        // start before Backend.next() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        EduNoticeDetailActivity detail = Backend.next();
        final View root = detail.getWindow().getDecorView();
        // The detail content arrives after the screen opens, so a non-empty title marks the load
        // as done.
        Backend.waitFor(() -> text(root, R.id.title).length() > 0);
        assertEquals("秋游安排", text(root, R.id.title));
        assertEquals("本周五秋游，请带好水和午餐。", text(root, R.id.summary));
        assertEquals("2025-10-09 16:53", text(root, R.id.date));
        assertEquals(2, ((RecyclerView) root.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
    }

    @Test
    public void classWithoutNoticesShowsEmpty() throws Exception {
        JsonArray notices = backend.server.data().getAsJsonObject("edu").getAsJsonArray("notices");
        // Removes every notice by taking index 0 until the array is empty, so the list gets no
        // notices at all.
        while (notices.size() > 0) {
            notices.remove(0);
        }
        backend.signIn("13900000002");
        EduNoticeListActivity activity = backend.open("edu_notice_list");
        final View root = activity.getWindow().getDecorView();
        Backend.waitFor(() -> Backend.shows(root, "暂无任何公告！"));
    }
}

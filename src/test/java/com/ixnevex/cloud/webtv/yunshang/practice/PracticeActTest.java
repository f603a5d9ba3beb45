/*
 * Tests the civilisation practice activity list and activity detail: the filtered list and its row
 * click, the error message, liking, volunteer sign-up, and keeping the list when the screen is
 * recreated. Results are checked both on screen and in the backend's "practice" data through the
 * Views helpers. The detail helper opens an activity for a fixed account and institution and waits
 * until its like count has been filled in.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonPrimitive;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.PracticeActDetailActivity;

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
public class PracticeActTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * The like button's text is empty until the detail has loaded, so a non-empty text marks the
     * screen as ready.
     */
    private View detail(String actId) throws Exception {
        final View root = Views.root(backend.open("practice_act_detail", "id", actId, "userName", "13900000001", "instId", "1"));
        Backend.waitFor(() -> Backend.text(root, R.id.act_like_btn).length() > 0);
        return root;
    }

    @Test
    public void siteListShowsActivitiesOfTheTypesAndOpensDetail() throws Exception {
        backend.signIn("13900000001");
        // Type "0,3" asks for activities of two types at once, and the list must hold five
        // matching activities.
        View root = Views.root(backend.open("practice_activity_list", "id", "1", "title", "服务大厅", "type", "0,3"));
        final RecyclerView list = root.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 5);

        Views.laidOut(list);
        assertEquals("垃圾分类宣传", Backend.text(list.getChildAt(1), R.id.title));
        // The person count is shown as joined/limit, here 2 of 5.
        assertEquals("2/5", Backend.text(list.getChildAt(1), R.id.person_num));
        assertEquals("文明交通劝导", Backend.text(list.getChildAt(2), R.id.title));
        list.getChildAt(2).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The click starts the detail screen and passes the activity id as a string extra, "404"
        // for the third row.
        assertEquals(PracticeActDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("404", next.getStringExtra("id"));
    }

    @Test
    public void serverErrorShowsMessage() throws Exception {
        // With the activities list removed from the backend data, the request ends in the error
        // message instead of an empty list.
        backend.server.data().getAsJsonObject("practice").remove("activities");
        final View root = Views.root(backend.open("practice_activity_list", "id", "1", "type", "1"));
        Backend.waitFor(() -> Backend.shows(root, "请求出错，请重新获取！"));
    }

    @Test
    public void likeRaisesTheCount() throws Exception {
        backend.signIn("13900000001");
        final View root = detail("402");
        // Activity 402 starts with three likes, and one click takes both the screen and the stored
        // loveCount to four.
        assertEquals("3", Backend.text(root, R.id.act_like_btn));
        root.findViewById(R.id.act_like_btn).performClick();
        Backend.waitFor(() -> Backend.text(root, R.id.act_like_btn).equals("4"));
        assertEquals(4, Views.find(backend.server, "activities", 402).get("loveCount").getAsInt());
    }

    @Test
    public void volunteerJoinsActivity() throws Exception {
        backend.signIn("13900000001");
        final View root = detail("401");
        // Activity 401 has one volunteer out of ten; signing up adds the signed-in volunteer, id
        // 301, to its volIds.
        assertEquals("1/10", Backend.text(root, R.id.join_num));
        Views.settle();
        root.findViewById(R.id.sign_volunteer).performClick();
        Backend.waitFor(() -> Backend.text(root, R.id.join_num).equals("2/10"));

        // After signing up, the button reads as already registered and the picture upload view
        // becomes visible.
        assertEquals("已报名", Backend.text(root, R.id.sign_volunteer));
        assertEquals(View.VISIBLE, root.findViewById(R.id.upload_picture).getVisibility());
        assertTrue(Views.find(backend.server, "activities", 401).getAsJsonArray("volIds").contains(new JsonPrimitive(301)));
    }

    @Test
    public void turningTheScreenKeepsTheList() throws Exception {
        backend.signIn("13900000001");
        // The controller is kept so the activity can be recreated as on a screen rotation, and the
        // list is checked before and after.
        ActivityController<Activity> screen = backend.start("practice_activity_list", "id", "1", "title", "服务大厅", "type", "0,3");
        final RecyclerView before = screen.get().findViewById(R.id.recycle_view);
        // The adapter can still be null right after start, so it is checked before its count.
        Backend.waitFor(() -> before.getAdapter() != null && before.getAdapter().getItemCount() == 5);
        screen.recreate();
        final RecyclerView list = screen.get().findViewById(R.id.recycle_view);
        // The recreated activity has a new list view, which is looked up again and must again
        // reach five rows.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
    }
}

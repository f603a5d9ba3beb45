/*
 * Tests the practice home and volunteer center screens: their counts, the news flipper, the
 * activities, the menu entry that opens ordering with the volunteer's ids, the rows that open the
 * level and score screens, and the empty, network error and recreate cases. Some figures are drawn
 * as one text view per digit, so a helper joins them before comparing. Several results arrive
 * asynchronously, and the tests wait for text or intent extras rather than asserting right after
 * the screen opens.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.practice.score.mine.bill.PracticeScoreBillActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PracticeHomeTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Joins the text of every child TextView of the layout in order, so a number drawn one digit
     * per view reads as a single string; children "1" and "2" give "12".
     */
    private static String digits(View root, int id) {
        ViewGroup layout = root.findViewById(id);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            sb.append(((TextView) layout.getChildAt(i)).getText());
        }
        return sb.toString();
    }

    @Test
    public void homeShowsFiguresNewsAndActivitiesAndOpensOrderForVolunteer() throws Exception {
        backend.signIn("13900000001");
        Activity activity = backend.open("practice_home", "id", "1", "title", "文明实践");
        final View root = Views.root(activity);
        final ViewFlipper flipper = root.findViewById(R.id.view_flipper);
        // The flipper must hold three news items and the activity list must have loaded before the
        // counts are read.
        Backend.waitFor(() -> flipper.getChildCount() == 3 && Backend.shows(root, "关爱空巢老人走访"));

        assertEquals("3", digits(root, R.id.vol_num_layout));
        assertEquals("5", digits(root, R.id.act_num_layout));
        assertEquals("云上区召开新时代文明实践工作推进会", Backend.text(flipper.getChildAt(0), R.id.title));
        assertEquals("丰收村文明实践站揭牌成立", Backend.text(flipper.getChildAt(2), R.id.title));
        // "群众点单" carries the volunteer id once the volunteer state has arrived
        final RecyclerView menu = Views.laidOut((RecyclerView) root.findViewById(R.id.navigation_rv));
        // The menu item is clicked again on each poll, since only a click made after the volunteer
        // state arrives carries id 301 and institution 1 in the started intent.
        Backend.waitFor(() -> {
            menu.getChildAt(3).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return "301".equals(next.getStringExtra("id")) && "1".equals(next.getStringExtra("instId"));
        });
    }

    @Test
    public void centerShowsTheVolunteerAndOpensTheLevelAndScoreRows() throws Exception {
        backend.signIn("13900000001");
        final View root = Views.root(backend.open("practice_center", "id", "301", "instId", "1", "status", 1, "userName", "13900000001"));
        Backend.waitFor(() -> "李芳".equals(Backend.text(root, R.id.name)));

        // Volunteer 301 has six activities, 110 hours of service, score rank 2 and 120 points in
        // the backend data.
        assertEquals("6", Backend.text(root, R.id.act_num));
        assertEquals("110", Backend.text(root, R.id.service_duration));
        assertEquals("2", Backend.text(root, R.id.score_rank));
        assertEquals("120", Backend.text(root, R.id.score));
        Backend.click(root.findViewById(R.id.vol_level_tag));
        // The level row opens a screen whose title is the volunteer's star level.
        assertEquals("一星志愿者", Backend.text(Views.root(Backend.next()), R.id.title));
        Backend.click(root.findViewById(R.id.score_integral));
        assertEquals(PracticeScoreBillActivity.class.getName(), Backend.nextScreen());
    }

    @Test
    public void unknownInstitutionShowsEmpty() throws Exception {
        backend.signIn("13900000001");
        final View root = Views.root(backend.open("practice_home", "id", "9", "title", "文明实践"));
        // Institution 9 has no data in the backend, so the home page shows the empty message.
        Backend.waitFor(() -> Backend.shows(root, "暂无任何内容！"));
    }

    @Test
    public void networkErrorShowsFailure() throws Exception {
        backend.signIn("13900000001");
        // The API base is pointed at port 1 on the local host, so the request fails at the
        // connection and the failure message is shown.
        System.setProperty("api.base", "http://127.0.0.1:1");
        final View root = Views.root(backend.open("practice_home", "id", "1", "title", "文明实践"));
        Backend.waitFor(() -> Backend.shows(root, "获取详情失败，请重新尝试！"));
    }

    @Test
    public void turningTheScreenKeepsTheHome() throws Exception {
        backend.signIn("13900000001");
        ActivityController<Activity> screen = backend.start("practice_home", "id", "1", "title", "文明实践");
        final View before = Views.root(screen.get());
        Backend.waitFor(() -> Backend.shows(before, "关爱空巢老人走访"));
        // Recreating the activity must reload the home page, so the same activity title is awaited
        // again on the new root view.
        screen.recreate();
        final View root = Views.root(screen.get());
        Backend.waitFor(() -> Backend.shows(root, "关爱空巢老人走访"));
    }
}
